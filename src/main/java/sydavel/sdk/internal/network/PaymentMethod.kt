package sydavel.sdk.internal.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment method as the gateway's server sends it. Google Pay needs its merchant id.
 */
data class PaymentMethod(
  @SerializedName(value = "GoogleMerchantId")
  val googleMerchantId: String?
) : Serializable {
  companion object
}
