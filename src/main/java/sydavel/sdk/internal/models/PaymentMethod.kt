package sydavel.sdk.internal.models

/**
 * A row of the gateway screen: its [type] (e.g. "newCard"), its [title], and the [method] it
 * stands for, such as a network PaymentMethod.
 */
data class PaymentMethod(
    val type: String,
    val title: String,
    val method: Any? = null,
)
