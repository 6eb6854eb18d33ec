/*
 * Holds one directory server public key, identified by kid. Its text parts are joined with
 * newlines when a DSKey is flattened.
 */
package sydavel.sdk.internal.threedsmanager.datasource.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DirectoryServerPublicKey(
  @SerializedName(value = "KID")
  val kid: String,
  @SerializedName(value = "PublicKey")
  val publicKey: Array<String>
) : Serializable {
  companion object
}
