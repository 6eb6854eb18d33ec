package sydavel.sdk.internal.analytics

import environment.PaymentEnvironment
import environment.fromClientSecret

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.common.AttributesBuilder
import io.opentelemetry.api.logs.Severity

/**
 * Internal logger responsible for sending structured log events via [OpenTelemetryRumDelegate].
 * Adds consistent metadata attributes (environment, user email, client secret),
 * and supports specialized logs for 3DS and Google Pay flows.
 */
class InternalLogger private constructor(
    private val openTelemetryRumDelegate: OpenTelemetryRumDelegate,
) {

    /**
     * Builds a set of standard attributes including environment and optional metadata.
     */
    private fun getAttributes(username: String?, clientSecret: String?): Attributes {
        // A null client secret falls back to LIVE, which is reported as env "prod".
        val resolvedEnv = clientSecret?.let { PaymentEnvironment.fromClientSecret(it) } ?: PaymentEnvironment.LIVE
        return getAttributesBuilder(username, resolvedEnv, clientSecret).build()
    }

    /**
     * Builds an [AttributesBuilder] with common key-value pairs.
     */
    private fun getAttributesBuilder(
        username: String?,
        environment: PaymentEnvironment,
        clientSecret: String?
    ): AttributesBuilder {
        // env is always present. LIVE maps to "prod" and any other environment to its displayName.
        val builder = Attributes.builder()
            .put(
                AttributeKey.stringKey("env"),
                if (environment == PaymentEnvironment.LIVE) "prod" else environment.displayName
            )

        // A null username or clientSecret leaves that key out entirely rather than writing an
        // empty value.
        if (username != null) {
            builder.put(AttributeKey.stringKey("userEmail"), username)
        }

        if (clientSecret != null) {
            builder.put(AttributeKey.stringKey("clientSecret"), clientSecret)
        }

        return builder
    }

    /**
     * Logs a 3DS process-related action.
     */
    fun log3DSProcess(
        username: String?,
        clientSecret: String?,
        action: String,
        severity: Severity = Severity.INFO
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.THREE_DS_PROCESS.value,
        "SydavelMobileSDK",
        "3DSProcess",
        severity,
        getAttributes(username, clientSecret),
        action
    )

    /**
     * Logs a 3DS error.
     */
    fun log3DSError(
        username: String?,
        clientSecret: String?,
        error: String,
        severity: Severity = Severity.ERROR
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.THREE_DS_ERROR.value,
        "SydavelMobileSDK",
        "3DSError",
        severity,
        getAttributes(username, clientSecret),
        error
    )

    /**
     * Logs a 3DS-related event or action.
     */
    fun log3DS(
        username: String?,
        clientSecret: String?,
        event: String,
        severity: Severity = Severity.INFO
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.THREE_DS.value,
        "SydavelMobileSDK",
        "3DS",
        severity,
        getAttributes(username, clientSecret),
        event
    )

    /**
     * Logs a Google Pay process-related action.
     */
    fun logGooglePayProcess(
        username: String?,
        clientSecret: String?,
        action: String,
        severity: Severity = Severity.INFO
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.GOOGLE_PAY_PROCESS.value,
        "SydavelMobileSDK",
        "GooglePayProcess",
        severity,
        getAttributes(username, clientSecret),
        action
    )

    /**
     * Logs a Google Pay error.
     */
    fun logGooglePayError(
        username: String?,
        clientSecret: String?,
        error: String,
        severity: Severity = Severity.ERROR
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.GOOGLE_PAY_ERROR.value,
        "SydavelMobileSDK",
        "GooglePayError",
        severity,
        getAttributes(username, clientSecret),
        error
    )

    /**
     * Logs a Google Pay event.
     */
    fun logGooglePay(
        username: String?,
        clientSecret: String?,
        event: String,
        severity: Severity = Severity.INFO
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.GOOGLE_PAY.value,
        "SydavelMobileSDK",
        "GooglePay",
        severity,
        getAttributes(username, clientSecret),
        event
    )

    /**
     * Logs a general SDK process step (used for tracing flows or debugging).
     */
    fun logProcess(
        username: String?,
        clientSecret: String?,
        action: String,
        severity: Severity = Severity.INFO
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.PROCESS.value,
        "SydavelMobileSDK",
        "Process",
        severity,
        getAttributes(username, clientSecret),
        action
    )

    /**
     * Logs a user interaction event using the client secret and optional UI details.
     * Automatically resolves the environment.
     */
    fun log(
        clientSecret: String?,
        screenName: String?,
        buttonName: String? = null,
        action: String = ""
    ) {
        // This resolves the environment with the same LIVE fallback as getAttributes. The overload
        // below takes the environment as a parameter and would otherwise default to LIVE even for
        // non-live secrets.
        val environment = clientSecret?.let { PaymentEnvironment.fromClientSecret(it) } ?: PaymentEnvironment.LIVE
        // username is always null on this path, so these UI records never carry userEmail.
        log(
            username = null,
            screenName = screenName,
            buttonName = buttonName,
            clientSecret = clientSecret,
            action = action,
            environment = environment
        )
    }

    /**
     * Logs a user interaction event with UI details and optional attributes.
     */
    fun log(
        username: String?,
        screenName: String?,
        buttonName: String?,
        clientSecret: String? = null,
        action: String = "",
        environment: PaymentEnvironment = PaymentEnvironment.LIVE
    ) = openTelemetryRumDelegate.log(
        ActivityLoggerScope.UI.value,
        "SydavelMobileSDK",
        "UserInteraction",
        Severity.INFO,
        getAttributesBuilder(username, environment, clientSecret).apply {
            // UI records extend the common attributes: screenName is stored under screenName and
            // buttonName under buttonTitle, each omitted when null.
            if (screenName != null) {
                put(AttributeKey.stringKey("screenName"), screenName)
            }
            if (buttonName != null) {
                put(AttributeKey.stringKey("buttonTitle"), buttonName)
            }
        }.build(),
        action
    )

    /**
     * One instance per process. Every logger method builds fresh attributes per call, so the
     * instance holds no per-payment state.
     */
    companion object {
        @Volatile
        private var instance: InternalLogger? = null

        /**
         * Returns a singleton instance of [InternalLogger].
         * If not initialized, creates a new logger instance using the provided logger delegate.
         *
         * @param openTelemetryRumDelegate delegate used to emit the log records
         * @return an [InternalLogger] instance
         */
        fun getInstance(
            openTelemetryRumDelegate: OpenTelemetryRumDelegate
        ): InternalLogger = instance ?: synchronized(this) {
            // Only the first delegate passed is used. Later getInstance arguments are ignored,
            // even if they are a different delegate.
            instance ?: InternalLogger(
                openTelemetryRumDelegate
            ).also { instance = it }
        }
    }
}
