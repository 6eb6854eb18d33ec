package sydavel.sdk.internal.threedsmanager.datasource.models

data class FlattenedDSKey(
  val scheme: SchemeEnum?,
  val directoryServerId: String,
  val kid: String?,
  val publicKey: String?,
  val rootCA: String?,
) {
  /**
   * A null array gives null, not an empty list; an empty array gives an empty list.
   */
  companion object {
    // One entry per public key; a key without public keys yields a single entry with no kid/publicKey
    fun Array<DSKey>?.getFlattenedFromDsKeyArray(): List<FlattenedDSKey>? = this?.flatMap {
      // Joined once per DSKey, so all its entries share one root certificate, e.g. parts [a, b]
      // become "a\nb".
      val rootCA = it.directoryServerRootCertificateParts?.joinToString(separator = "\n")
      (it.directoryServerPublicKeys?.map { publicKey ->
        FlattenedDSKey(
          it.scheme,
          it.directoryServerId,
          publicKey.kid,
          publicKey.publicKey.joinToString(separator = "\n"),
          rootCA
        )
      } ?: listOf(FlattenedDSKey(it.scheme, it.directoryServerId, null, null, rootCA)))
    }
  }
}
