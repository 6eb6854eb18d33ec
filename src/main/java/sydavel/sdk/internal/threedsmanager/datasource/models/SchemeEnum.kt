package sydavel.sdk.internal.threedsmanager.datasource.models

import com.google.gson.annotations.SerializedName

/**
 * The card schemes that have a 3-D Secure directory server. Gson reads a scheme it does not know
 * as null.
 */
enum class SchemeEnum {
  @SerializedName(value = "Visa")
  VISA,
  @SerializedName(value = "Mastercard")
  MASTERCARD,
  @SerializedName(value = "AmericanExpress")
  AMERICAN_EXPRESS,
  @SerializedName(value = "Discover")
  DISCOVER,
  @SerializedName(value = "JCB")
  JCB,
  @SerializedName(value = "UnionPay")
  UNION_PAY;

  companion object
}
