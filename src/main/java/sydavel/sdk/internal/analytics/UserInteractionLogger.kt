package sydavel.sdk.internal.analytics

/**
 * Singleton logger for user interactions with the SDK's screens.
 *
 * Delegates all logging operations to the internal logger instance.
 */
class UserInteractionLogger private constructor(
    private val internalLogger: InternalLogger,
) {

    /**
     * Logs a user interaction on [screenName], with the pressed [buttonName] if any.
     */
    fun log(
        clientSecret: String?,
        screenName: String?,
        buttonName: String?,
        action: String,
    ) = internalLogger.log(
        clientSecret = clientSecret,
        screenName = screenName,
        buttonName = buttonName,
        action = action
    )

    /**
     * Holds one instance per process, shared by every ActivityLogger.getInstance call.
     */
    companion object {
        @Volatile
        private var instance: UserInteractionLogger? = null

        /**
         * Returns a singleton instance of [UserInteractionLogger].
         */
        fun getInstance(internalLogger: InternalLogger): UserInteractionLogger {
            // The InternalLogger from the first call is kept. Arguments of later calls are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: UserInteractionLogger(internalLogger).also { instance = it }
            }
        }
    }
}
