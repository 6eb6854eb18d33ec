/*
 * Holds the new card's number, holder name, expiry month and year, and security code as mutable
 * fields, which Gson reads and writes under the capitalized keys given by SerializedName.
 */
package sydavel.sdk.internal.threedsmanager.datasource.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The new card that the add-new-card form collects.
 */
data class CardInformation(
  @SerializedName(value = "CardNumber")
  var cardNumber: String,
  @SerializedName(value = "CardholderName")
  var cardholderName: String,
  @SerializedName(value = "ExpiryMonth")
  var expiryMonth: String,
  @SerializedName(value = "ExpiryYear")
  var expiryYear: String,
  @SerializedName(value = "SecurityCode")
  var securityCode: String
) : Serializable {
  /**
   * Empty companion object, which other code can attach extension functions to.
   */
  companion object
}
