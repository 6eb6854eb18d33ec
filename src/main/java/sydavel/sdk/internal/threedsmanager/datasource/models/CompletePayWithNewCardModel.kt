/*
 * Holds the data for completing a payment with a new card, which Gson maps to and from PascalCase
 * JSON keys through each SerializedName. The card information, the save-card flag and the
 * encrypted payload may be null.
 */
package sydavel.sdk.internal.threedsmanager.datasource.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The properties serialized as UserName, PaymentId and UniqueDeviceId are declared non-null.
 */
data class CompletePayWithNewCardModel(
  @SerializedName(value = "CardInformation")
  var cardInformation: CardInformation?,
  @SerializedName(value = "UserName")
  var userName: String,
  @SerializedName(value = "PaymentId")
  var paymentId: String,
  @SerializedName(value = "SaveCard")
  var saveCard: Boolean?,
  @SerializedName(value = "UniqueDeviceId")
  val uniqueDeviceId: String,
  @SerializedName(value = "SeonEncryptedPayload")
  val seonEncryptedPayload: String?
) : Serializable {
  /**
   * This empty companion allows companion extensions to be called as
   * CompletePayWithNewCardModel.name().
   */
  companion object
}
