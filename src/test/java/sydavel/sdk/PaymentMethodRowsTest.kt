/*
 * Checks what the gateway's payment method rows do when tapped: the analytics records they emit,
 * navigation to the add-new-card screen, the caller's onClick, and when the Google Pay flow
 * starts. Records are captured with exportedRecords. Every view model here uses the secret
 * "sandbox_abc", so all records share the attributes below.
 */
package sydavel.sdk

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gateway.GatewayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sydavel.sdk.internal.models.DomainRenderOptions
import sydavel.sdk.internal.models.PaymentMethod
import sydavel.sdk.internal.network.PaymentMethod as NetworkPaymentMethod
import sydavel.sdk.internal.ui.GatewayItemKeyLambda
import sydavel.sdk.internal.ui.components.GooglePayPaymentMethodItem
import sydavel.sdk.internal.ui.components.PaymentMethodItem
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

private const val ATTRIBUTES = "clientSecret=\"sandbox_abc\", env=\"sandbox\", event.domain=\"SydavelMobileSDK\""

@RunWith(RobolectricTestRunner::class)
class PaymentMethodRowsTest {
    @get:Rule
    val rule = createComposeRule()

    private val theme = DomainRenderOptions(
        DomainRenderOptions.Colors(Color.Black, DomainRenderOptions.FundingSourceColors(Color.DarkGray, Color.White))
    )

    /**
     * Builds a view model for one payment's rows. Its methods list is what startGooglePayFlow
     * searches for a merchant id.
     */
    private fun gatewayViewModel(vararg paymentMethods: PaymentMethod) =
        GatewayViewModel(RuntimeEnvironment.getApplication(), "sandbox_abc", theme, paymentMethods.toList())

    @Test
    fun newCardRowLogsAndOpensAddNewCardScreen() {
        val newCard = PaymentMethod("newCard", "Card")
        val viewModel = gatewayViewModel(newCard)
        lateinit var navController: NavHostController
        var clicks = 0
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "gateway") {
                // onClick counts taps, so the test can check that the row calls it exactly once
                // besides doing its own work.
                composable("gateway") { PaymentMethodItem(navController, newCard, viewModel, onClick = { clicks++ }) }
                composable("add_new_card_screen") {}
            }
        }
        val records = exportedRecords {
            rule.onNodeWithText("New card").performClick()
            rule.waitForIdle()
        }
        // One tap must navigate and call onClick once. It must also log the press on GatewayScreen
        // followed by the opening of AddNewCardScreen, in that order.
        assertEquals("add_new_card_screen", navController.currentDestination?.route)
        assertEquals(1, clicks)
        assertEquals(
            listOf(
                "SydavelMobileSDK-UI INFO 'Button pressed' {buttonTitle=\"New card\", $ATTRIBUTES, screenName=\"GatewayScreen\"}",
                "SydavelMobileSDK-UI INFO 'Screen opened' {$ATTRIBUTES, screenName=\"AddNewCardScreen\"}",
            ),
            records
        )
    }

    @Test
    fun googlePayRowStartsTheFlowOnlyWithAMerchantId() {
        val googlePay = PaymentMethod("googlePay", "Google Pay", NetworkPaymentMethod("merchant-1"))
        val withoutMerchant = PaymentMethod("googlePay", "Google Pay without merchant", NetworkPaymentMethod(null))
        // Only the row with a merchant id is in the view model's methods, so startGooglePayFlow
        // finds merchant-1.
        val viewModel = gatewayViewModel(googlePay)
        var clicks = 0
        rule.setContent {
            Column {
                GooglePayPaymentMethodItem(googlePay, viewModel, onClick = { clicks++ })
                GooglePayPaymentMethodItem(withoutMerchant, viewModel, onClick = { clicks++ })
            }
        }
        // Both rows log the button title "Google Pay", even the row whose title differs.
        val press = "SydavelMobileSDK-UI INFO 'Button pressed' {buttonTitle=\"Google Pay\", $ATTRIBUTES, screenName=\"GatewayScreen\"}"
        // With merchant-1 the flow logs its start and then the answer, which here is "canceled".
        assertEquals(
            listOf(
                press,
                "SydavelMobileSDK-GooglePayProcess INFO '[GatewayViewModel] Starting the Google Pay flow for merchant merchant-1' {$ATTRIBUTES}",
                "SydavelMobileSDK-GooglePayProcess INFO '[GatewayViewModel] Google Pay answered: canceled' {$ATTRIBUTES}",
            ),
            exportedRecords { rule.onNodeWithText("Google Pay").performClick() }
        )
        // A row whose method has no merchant id logs only the press and does not start the flow.
        // onClick still runs for both rows.
        assertEquals(listOf(press), exportedRecords { rule.onNodeWithText("Google Pay without merchant").performClick() })
        assertEquals(2, clicks)
        // Called directly with no merchant id, the flow first logs "merchant null". orEmpty then
        // passes an empty id, and the request is refused with IllegalArgumentException. The catch
        // logs that exception to the Error scope, after the message.
        assertEquals(
            listOf(
                "SydavelMobileSDK-GooglePayProcess INFO '[GatewayViewModel] Starting the Google Pay flow for merchant null' {$ATTRIBUTES}",
                "SydavelMobileSDK-GooglePayError ERROR '[GatewayViewModel] Google Pay failed: " +
                    "java.lang.IllegalArgumentException: Google Pay needs a merchant id' {$ATTRIBUTES}",
            ),
            exportedRecords { gatewayViewModel(withoutMerchant).startGooglePayFlow() }
        )
    }

    @Test
    fun shrunkMemberPlaceholderLogsThenThrows() {
        val logged = mutableListOf<String>()
        // Collects every message sent to the logger named "[R8]".
        Logger.getLogger("[R8]").addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        val thrown = assertThrows(RuntimeException::class.java) { GatewayItemKeyLambda({ _: Any?, _: Any? -> }, emptyList<Any>()) }
        // GatewayItemKeyLambda must throw a RuntimeException and log exactly one message, the same
        // text as the exception's message.
        assertEquals(listOf(thrown.message), logged)
    }
}
