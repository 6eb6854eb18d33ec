// Stand-in for Google Pay (the payment sheet), which no registry here serves. It shows no sheet:
// it checks the request and answers "canceled", as an unpaid payment service would.
package googlepay

object GooglePay {
    fun requestPaymentData(merchantId: String): String {
        require(merchantId.isNotBlank()) { "Google Pay needs a merchant id" }
        return "canceled"
    }
}
