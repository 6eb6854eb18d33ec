package sydavel.sdk.internal.analytics

import io.opentelemetry.api.logs.Severity

/**
 * Singleton logger for Google Pay-related events.
 *
 * Delegates all logging operations to the internal logger instance.
 * Provides methods for general, process-level, and error-level logs.
 */
class GooglePayLogger private constructor(
    private val internalLogger: InternalLogger,
) {

    /**
     * Logs a general Google Pay event.
     */
    fun log(
        clientSecret: String?,
        event: String,
    ) = internalLogger.logGooglePay(null, clientSecret, event)

    /**
     * Logs a Google Pay process event with a specified severity.
     */
    fun logProcess(
        clientSecret: String?,
        event: String,
        severity: Severity,
    ) = internalLogger.logGooglePayProcess(null, clientSecret, event, severity)

    /**
     * Logs a Google Pay error event.
     */
    fun logError(
        clientSecret: String?,
        error: String,
    ) {
        // Username is always null here, so Google Pay records never carry userEmail. Their env
        // comes from clientSecret, or is "prod" when that is null.
        internalLogger.logGooglePayError(null, clientSecret, error)
    }

    /**
     * Holds one instance per process, shared by every ActivityLogger.getInstance call.
     */
    companion object {
        @Volatile
        private var instance: GooglePayLogger? = null

        /**
         * Returns a singleton instance of [GooglePayLogger].
         */
        fun getInstance(internalLogger: InternalLogger): GooglePayLogger {
            // The InternalLogger from the first call is kept. Arguments of later calls are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: GooglePayLogger(internalLogger).also { instance = it }
            }
        }
    }
}
