package gateway

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import googlepay.GooglePay
import sydavel.sdk.internal.analytics.ActivityLogger
import sydavel.sdk.internal.analytics.GooglePayManagerAnalyticsImpl
import sydavel.sdk.internal.models.DomainRenderOptions
import sydavel.sdk.internal.models.PaymentMethod
import sydavel.sdk.internal.network.PaymentMethod as NetworkPaymentMethod

/**
 * Holds one payment's gateway screen: its client secret, theme and payment methods. User
 * interactions and the Google Pay flow are logged through ActivityLogger.
 */
class GatewayViewModel(
    application: Application,
    private val clientSecret: String,
    val theme: DomainRenderOptions,
    private val paymentMethods: List<PaymentMethod>,
) : AndroidViewModel(application) {

    private val activityLogger = ActivityLogger.getInstance(application)

    init {
        LocalizedStrings.application = application
    }

    fun logButtonPress(screenName: String, buttonName: String) =
        activityLogger.userInteraction.log(clientSecret, screenName, buttonName, "Button pressed")

    fun logOpenScreen(screenName: String) =
        activityLogger.userInteraction.log(clientSecret, screenName, null, "Screen opened")

    /**
     * Asks Google Pay for payment data with the merchant id of the Google Pay method, logging each
     * step.
     */
    fun startGooglePayFlow() {
        val analytics = GooglePayManagerAnalyticsImpl(activityLogger, clientSecret)
        val merchantId = paymentMethods.firstNotNullOfOrNull {
            (it.method as? NetworkPaymentMethod)?.googleMerchantId
        }
        analytics.i(TAG, "Starting the Google Pay flow for merchant $merchantId")
        try {
            val answer = GooglePay.requestPaymentData(merchantId.orEmpty())
            analytics.i(TAG, "Google Pay answered: $answer")
        } catch (e: Exception) {
            analytics.e(TAG, "Google Pay failed:", e)
        }
    }

    private companion object {
        const val TAG = "GatewayViewModel"
    }
}
