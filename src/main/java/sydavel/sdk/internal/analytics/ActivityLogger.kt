/*
 * Assembles one process-wide ActivityLogger holding the user-interaction, 3DS and Google Pay
 * loggers, each built from the single InternalLogger that writes through OpenTelemetryRumDelegate.
 * The instance is created lazily with double-checked locking on the companion.
 */
package sydavel.sdk.internal.analytics

import android.app.Application

class ActivityLogger private constructor(
    val userInteraction: UserInteractionLogger,
    val threeDsLogger: ThreeDsLogger,
    val googlePayLogger: GooglePayLogger,
) {
    companion object {
        @Volatile
        private var instance: ActivityLogger? = null

        fun getInstance(application: Application): ActivityLogger {
            // Everything down to the return runs on every call, so init(application) runs each
            // time, even when an already cached instance is returned.
            val logger =
                OpenTelemetryRumDelegate.getInstance(application).apply {
                    init(application)
                }

            val internalLogger = InternalLogger.getInstance(logger)

            val userInteractionLogger =
                UserInteractionLogger.getInstance(internalLogger)

            val threeDsLogger =
                ThreeDsLogger.getInstance(internalLogger)

            val googlePayLogger =
                GooglePayLogger.getInstance(internalLogger)

            return instance ?: synchronized(this) {
                instance
                    ?: ActivityLogger(
                        userInteractionLogger,
                        threeDsLogger,
                        googlePayLogger,
                    ).also { instance = it }
            }
        }
    }
}
