package sydavel.sdk.internal.analytics

import android.app.Application
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.logs.Severity
import io.opentelemetry.exporter.logging.SystemOutLogRecordExporter
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor
import io.opentelemetry.sdk.resources.Resource

/**
 * Emits every analytics record through OpenTelemetry. Records are exported as they are emitted by
 * the OpenTelemetry logging exporter, which prints each with its scope, severity, body and
 * attributes.
 */
class OpenTelemetryRumDelegate private constructor() {

    private lateinit var loggerProvider: SdkLoggerProvider

    /**
     * Sets OpenTelemetry up on the first call. Later calls change nothing.
     */
    @Synchronized
    fun init(application: Application) {
        if (::loggerProvider.isInitialized) return
        loggerProvider = SdkLoggerProvider.builder()
            .setResource(
                Resource.getDefault().merge(
                    Resource.create(Attributes.of(AttributeKey.stringKey("service.name"), application.packageName))
                )
            )
            .addLogRecordProcessor(SimpleLogRecordProcessor.create(SystemOutLogRecordExporter.create()))
            .build()
    }

    /**
     * Emits one record under the logger named [scope], e.g. "SydavelMobileSDK-3DS", with the
     * [domain] ("SydavelMobileSDK") as the event.domain attribute and [eventName] as its event name.
     */
    fun log(
        scope: String,
        domain: String,
        eventName: String,
        severity: Severity,
        attributes: Attributes,
        body: String
    ) = loggerProvider.get(scope).logRecordBuilder()
        .setEventName(eventName)
        .setSeverity(severity)
        .setBody(body)
        .setAllAttributes(attributes)
        .setAttribute(AttributeKey.stringKey("event.domain"), domain)
        .emit()

    /**
     * Holds one instance per process, shared by every ActivityLogger.getInstance call.
     */
    companion object {
        @Volatile
        private var instance: OpenTelemetryRumDelegate? = null

        /**
         * Returns a singleton instance of [OpenTelemetryRumDelegate]. It is set up by [init].
         */
        fun getInstance(application: Application): OpenTelemetryRumDelegate {
            return instance ?: synchronized(this) {
                instance ?: OpenTelemetryRumDelegate().also { instance = it }
            }
        }
    }
}
