/*
 * Holds one directory server's key set for a card scheme, mapped by Gson.
 * getFlattenedFromDsKeyArray expands it into one FlattenedDSKey per public key and joins the root
 * certificate parts with newlines.
 */
package sydavel.sdk.internal.threedsmanager.datasource.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property directoryServerRootCertificateParts is read from the JSON key
 * DirectoryServerRootCertificate.
 */
data class DSKey(
  @SerializedName(value = "Scheme")
  var scheme: SchemeEnum,
  @SerializedName(value = "DirectoryServerId")
  var directoryServerId: String,
  @SerializedName(value = "DirectoryServerPublicKeys")
  var directoryServerPublicKeys: Array<DirectoryServerPublicKey>?,
  @SerializedName(value = "DirectoryServerRootCertificate")
  var directoryServerRootCertificateParts: Array<String>
) : Serializable {
  companion object
}
