/*
 * Checks under Robolectric what the analytics loggers emit, by capturing the lines the
 * OpenTelemetry logging exporter prints and reducing each line to scope, severity, body and
 * attributes. Every test goes through the process's one ActivityLogger. Each test compares the
 * exact list of records printed during its block, in order.
 */
package sydavel.sdk

import environment.PaymentEnvironment
import environment.fromClientSecret
import io.opentelemetry.api.logs.Severity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sydavel.sdk.internal.analytics.ActivityLogger
import sydavel.sdk.internal.analytics.GooglePayManagerAnalyticsImpl
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Takes one exporter line apart: it skips the first token, then captures the severity and the
 * quoted body, skips two tokens, and captures the scope name before the colon in scopeInfo and the
 * braced attributes. Lines that do not match are dropped.
 */
private val exportedRecord =
    Regex("""^\S+ (\S+) \[eventName: [^]]*] '(.*)' : \S+ \S+ \[scopeInfo: ([^:]*):] \{(.*)}$""")
/**
 * The domain attribute that every record carries, whatever the logger.
 */
private const val DOMAIN = "event.domain=\"SydavelMobileSDK\""

/**
 * Runs [block] and returns the records that the OpenTelemetry logging exporter printed meanwhile,
 * each as "scope severity 'body' {attributes}".
 */
fun exportedRecords(block: () -> Unit): List<String> {
    val standardOut = System.out
    val printed = ByteArrayOutputStream()
    // System.out is swapped only for the block and restored in finally, so a failing block cannot
    // leave output captured. Records show up here because the delegate's processor exports each
    // one as it is emitted.
    System.setOut(PrintStream(printed, true))
    try {
        block()
    } finally {
        System.setOut(standardOut)
    }
    // The groups come out in line order (severity, body, scope, attributes) and are rebuilt with
    // the scope first, e.g. "SydavelMobileSDK-3DS INFO 'challenge shown' {...}".
    return printed.toString().lines().mapNotNull { line ->
        exportedRecord.find(line)?.destructured?.let { (severity, body, scope, attributes) ->
            "$scope $severity '$body' {$attributes}"
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val activityLogger = ActivityLogger.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun googlePayAndThreeDsRecordsLeaveWithScopeSeverityBodyAndEnvironment() {
        // getInstance is expected to return the same ActivityLogger on every call.
        assertSame(activityLogger, ActivityLogger.getInstance(RuntimeEnvironment.getApplication()))
        val records = exportedRecords {
            activityLogger.googlePayLogger.log("sandbox_abc", "sheet shown")
            activityLogger.threeDsLogger.log("sandbox_abc", "challenge shown")
            activityLogger.threeDsLogger.logProcess("live_abc", "challenge started", Severity.WARN)
            activityLogger.threeDsLogger.logError("live_abc", "challenge failed")
        }
        // Each logger has its own scope, and env follows the secret's prefix: "sandbox_abc" gives
        // sandbox and "live_abc" gives prod. Attributes are listed in key order.
        assertEquals(
            listOf(
                "SydavelMobileSDK-GooglePay INFO 'sheet shown' {clientSecret=\"sandbox_abc\", env=\"sandbox\", $DOMAIN}",
                "SydavelMobileSDK-3DS INFO 'challenge shown' {clientSecret=\"sandbox_abc\", env=\"sandbox\", $DOMAIN}",
                "SydavelMobileSDK-3DSProcess WARN 'challenge started' {clientSecret=\"live_abc\", env=\"prod\", $DOMAIN}",
                "SydavelMobileSDK-3DSError ERROR 'challenge failed' {clientSecret=\"live_abc\", env=\"prod\", $DOMAIN}",
            ),
            records
        )
    }

    @Test
    fun googlePayManagerAnalyticsSendsTaggedMessagesToProcessAndErrorScopes() {
        val analytics = GooglePayManagerAnalyticsImpl(activityLogger, "sandbox_abc")
        val records = exportedRecords {
            analytics.d("Manager", "ready")
            analytics.i("Manager", "started")
            analytics.w("Manager", "slow")
            analytics.e("Manager", "failed")
            analytics.e("Manager", "failed", IllegalStateException("boom"))
        }
        val attributes = "{clientSecret=\"sandbox_abc\", env=\"sandbox\", $DOMAIN}"
        // d, i and w go to the Process scope at DEBUG, INFO and WARN. Both e overloads go to the
        // Error scope at ERROR. The body is "[tag] msg", with any throwable appended after a
        // space.
        assertEquals(
            listOf(
                "SydavelMobileSDK-GooglePayProcess DEBUG '[Manager] ready' $attributes",
                "SydavelMobileSDK-GooglePayProcess INFO '[Manager] started' $attributes",
                "SydavelMobileSDK-GooglePayProcess WARN '[Manager] slow' $attributes",
                "SydavelMobileSDK-GooglePayError ERROR '[Manager] failed' $attributes",
                "SydavelMobileSDK-GooglePayError ERROR '[Manager] failed java.lang.IllegalStateException: boom' $attributes",
            ),
            records
        )
    }

    @Test
    fun userInteractionRecordCarriesScreenAndButton() {
        val records = exportedRecords {
            activityLogger.userInteraction.log("sandbox_abc", "GatewayScreen", "Pay", "Button pressed")
        }
        assertEquals(
            listOf(
                "SydavelMobileSDK-UI INFO 'Button pressed' {buttonTitle=\"Pay\", clientSecret=\"sandbox_abc\", " +
                    "env=\"sandbox\", $DOMAIN, screenName=\"GatewayScreen\"}"
            ),
            records
        )
    }

    @Test
    fun missingSecretAndButtonAreLeftOutAndUnknownPrefixesAreLive() {
        val records = exportedRecords {
            // A null secret drops the clientSecret attribute and a null button drops buttonTitle,
            // while env falls back to prod.
            activityLogger.userInteraction.log(null, "GatewayScreen", null, "Screen opened")
            activityLogger.googlePayLogger.logError(null, "no sheet")
        }
        assertEquals(
            listOf(
                "SydavelMobileSDK-UI INFO 'Screen opened' {env=\"prod\", $DOMAIN, screenName=\"GatewayScreen\"}",
                "SydavelMobileSDK-GooglePayError ERROR 'no sheet' {env=\"prod\", $DOMAIN}",
            ),
            records
        )
        // "SANDBOX_abc" matches sandbox ignoring case. "sandbox" has no '_', so its prefix is
        // empty and matches nothing, and "test_abc" has an unknown prefix, so both of these give
        // LIVE.
        assertEquals(PaymentEnvironment.SANDBOX, PaymentEnvironment.fromClientSecret("SANDBOX_abc"))
        assertEquals(PaymentEnvironment.LIVE, PaymentEnvironment.fromClientSecret("sandbox"))
        assertEquals(PaymentEnvironment.LIVE, PaymentEnvironment.fromClientSecret("test_abc"))
    }
}
