package sydavel.sdk.internal.googlepay.analytics

/**
 * Tag-style logging for the Google Pay flow, in the form of android.util.Log.
 */
interface GooglePayManagerAnalytics {
    fun d(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun e(tag: String, msg: String, t: Throwable?)

    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String)
}
