/*
 * Names the scopes that log records are emitted under.
 */
package sydavel.sdk.internal.analytics

/**
 * InternalLogger passes value, not the enum name, as the scope argument of each
 * OpenTelemetryRumDelegate log call.
 */
enum class ActivityLoggerScope(val value: String) {
    UI("SydavelMobileSDK-UI"),
    PROCESS("SydavelMobileSDK-Process"),
    ERROR("SydavelMobileSDK-Error"),
    SCA("SydavelMobileSDK-SCA"),
    SCA_PROCESS("SydavelMobileSDK-SCAProcess"),
    SCA_ERROR("SydavelMobileSDK-Error"),
    THREE_DS("SydavelMobileSDK-3DS"),
    GOOGLE_PAY("SydavelMobileSDK-GooglePay"),
    THREE_DS_PROCESS("SydavelMobileSDK-3DSProcess"),
    GOOGLE_PAY_PROCESS("SydavelMobileSDK-GooglePayProcess"),
    THREE_DS_ERROR("SydavelMobileSDK-3DSError"),
    GOOGLE_PAY_ERROR("SydavelMobileSDK-GooglePayError"),
}
