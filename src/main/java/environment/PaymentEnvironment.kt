package environment

/**
 * The environment a payment runs in, named by the prefix of its client secret.
 */
enum class PaymentEnvironment(val displayName: String) {
    LIVE("live"),
    SANDBOX("sandbox");

    companion object
}

/**
 * The environment whose displayName is the secret's prefix before its first '_', ignoring case, e.g.
 * "sandbox_abc" gives SANDBOX. A secret without a known prefix is LIVE.
 */
fun PaymentEnvironment.Companion.fromClientSecret(clientSecret: String): PaymentEnvironment {
    val prefix = clientSecret.substringBefore('_', missingDelimiterValue = "")
    return PaymentEnvironment.entries.firstOrNull { it.displayName.equals(prefix, ignoreCase = true) }
        ?: PaymentEnvironment.LIVE
}
