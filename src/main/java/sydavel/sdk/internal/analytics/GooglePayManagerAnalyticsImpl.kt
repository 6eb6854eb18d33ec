/*
 * Adapts GooglePayManagerAnalytics calls to the Google Pay logger, formatting each message as
 * "[tag] msg" and attaching the clientSecret given at construction. Debug, info and warn become
 * process logs with that severity; both e overloads become error logs.
 */
package sydavel.sdk.internal.analytics

import sydavel.sdk.internal.googlepay.analytics.GooglePayManagerAnalytics

import io.opentelemetry.api.logs.Severity

class GooglePayManagerAnalyticsImpl(
    private val activityLogger: ActivityLogger,
    val clientSecret: String
) : GooglePayManagerAnalytics {

    private fun wrapMessage(tag: String, msg: String): String = "[$tag] $msg"

    override fun d(tag: String, msg: String) {
        activityLogger.googlePayLogger.logProcess(clientSecret, wrapMessage(tag, msg), Severity.DEBUG)
    }

    override fun e(tag: String, msg: String) {
        activityLogger.googlePayLogger.logError(clientSecret, wrapMessage(tag, msg))
    }

    /**
     * A null throwable leaves only a trailing space; otherwise its stack trace is printed and its
     * toString appended, e.g. "[Pay] failed java.io.IOException: x".
     */
    override fun e(tag: String, msg: String, t: Throwable?) {
        activityLogger.googlePayLogger.logError(
            clientSecret,
            wrapMessage(
                tag,
                "$msg ${t?.apply { printStackTrace() } ?: ""}"
            )
        )
    }

    override fun i(tag: String, msg: String) {
        activityLogger.googlePayLogger.logProcess(clientSecret, wrapMessage(tag, msg), Severity.INFO)
    }

    override fun w(tag: String, msg: String) {
        activityLogger.googlePayLogger.logProcess(clientSecret, wrapMessage(tag, msg), Severity.WARN)
    }

    companion object
}
