package sydavel.sdk.internal.analytics

import io.opentelemetry.api.logs.Severity

/**
 * Singleton logger for 3-D Secure events.
 *
 * Delegates all logging operations to the internal logger instance.
 * Provides methods for general, process-level, and error-level logs.
 */
class ThreeDsLogger private constructor(
    private val internalLogger: InternalLogger,
) {

    /**
     * Logs a general 3DS event.
     */
    fun log(
        clientSecret: String?,
        event: String,
    ) = internalLogger.log3DS(null, clientSecret, event)

    /**
     * Logs a 3DS process event with a specified severity.
     */
    fun logProcess(
        clientSecret: String?,
        event: String,
        severity: Severity,
    ) = internalLogger.log3DSProcess(null, clientSecret, event, severity)

    /**
     * Logs a 3DS error event.
     */
    fun logError(
        clientSecret: String?,
        error: String,
    ) = internalLogger.log3DSError(null, clientSecret, error)

    /**
     * Holds one instance per process, shared by every ActivityLogger.getInstance call.
     */
    companion object {
        @Volatile
        private var instance: ThreeDsLogger? = null

        /**
         * Returns a singleton instance of [ThreeDsLogger].
         */
        fun getInstance(internalLogger: InternalLogger): ThreeDsLogger {
            // The InternalLogger from the first call is kept. Arguments of later calls are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: ThreeDsLogger(internalLogger).also { instance = it }
            }
        }
    }
}
