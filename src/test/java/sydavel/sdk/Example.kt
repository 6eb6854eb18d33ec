/*
 * Drives the library once as a caller would: it draws the gateway's new-card and Google Pay rows
 * and taps both, then parses directory server keys and builds a pay-with-new-card request,
 * printing each result. Nothing is asserted; the printed output and the exporter's analytics
 * records are what the run shows.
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
import com.google.gson.Gson
import gateway.GatewayViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sydavel.sdk.internal.analytics.ActivityLogger
import sydavel.sdk.internal.models.DomainRenderOptions
import sydavel.sdk.internal.models.PaymentMethod
import sydavel.sdk.internal.network.PaymentMethod as NetworkPaymentMethod
import sydavel.sdk.internal.threedsmanager.datasource.models.CardInformation
import sydavel.sdk.internal.threedsmanager.datasource.models.CompletePayWithNewCardModel
import sydavel.sdk.internal.threedsmanager.datasource.models.DSKey
import sydavel.sdk.internal.threedsmanager.datasource.models.FlattenedDSKey.Companion.getFlattenedFromDsKeyArray
import sydavel.sdk.internal.ui.components.GooglePayPaymentMethodItem
import sydavel.sdk.internal.ui.components.PaymentMethodItem

/**
 * The library used once as a caller would, under Robolectric: `mvn -q test -Dtest=Example`.
 * The analytics records show as the OpenTelemetry logging exporter prints them.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        // Prints the process's one ActivityLogger, which the view model below also gets from
        // getInstance.
        println("ActivityLogger: ${ActivityLogger.getInstance(application)}")
        val theme = DomainRenderOptions(
            DomainRenderOptions.Colors(Color.Black, DomainRenderOptions.FundingSourceColors(Color.DarkGray, Color.White))
        )
        // No method is attached, so this row stands only for the new-card type. The Google Pay row
        // carries a network method whose merchant id the flow reads.
        val newCard = PaymentMethod("newCard", "Card")
        val googlePay = PaymentMethod("googlePay", "Google Pay", NetworkPaymentMethod("merchant-1"))
        val viewModel = GatewayViewModel(application, "sandbox_secret", theme, listOf(newCard, googlePay))

        // Set during composition, so it may be read only after setContent has run.
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "gateway") {
                composable("gateway") {
                    Column {
                        PaymentMethodItem(navController, newCard, viewModel, isFirstItem = true)
                        GooglePayPaymentMethodItem(googlePay, viewModel, isLastItem = true)
                    }
                }
                // An empty destination under this route lets the new-card row's navigation
                // resolve.
                composable("add_new_card_screen") {}
            }
        }
        // Tapping Google Pay logs the press and runs the Google Pay flow with merchant-1. The
        // new-card row is found by the text "New card", not by its title "Card".
        rule.onNodeWithText("Google Pay").performClick()
        rule.onNodeWithText("New card").performClick()
        rule.waitForIdle()
        // waitForIdle lets navigation settle first, so the printed route should be
        // add_new_card_screen.
        println("Route after tapping New card: ${navController.currentDestination?.route}")

        val gson = Gson()
        val dsKeys = gson.fromJson(
            """[{"Scheme": "Visa", "DirectoryServerId": "A000000003",
                 "DirectoryServerPublicKeys": [{"KID": "k1", "PublicKey": ["part1", "part2"]}],
                 "DirectoryServerRootCertificate": ["root1", "root2"]}]""",
            Array<DSKey>::class.java
        )
        // Gives one flattened entry per directory server public key, with the key parts and the
        // certificate parts each joined by newlines.
        println("Flattened DS keys: ${dsKeys.getFlattenedFromDsKeyArray()}")
        val request = CompletePayWithNewCardModel(
            CardInformation("4111111111111111", "Ada Lovelace", "07", "2030", "123"),
            "ada@example.com", "payment-1", false, "device-1", null
        )
        // The null last argument is left out of the JSON, because Gson skips null fields by
        // default.
        println("Pay-with-new-card request: ${gson.toJson(request)}")
    }
}
