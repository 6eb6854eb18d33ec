/*
 * Checks the 3-D Secure data models with plain Gson: how parsed directory server keys flatten, and
 * the JSON names and round trip of a pay-with-new-card request.
 */
package sydavel.sdk

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sydavel.sdk.internal.threedsmanager.datasource.models.CardInformation
import sydavel.sdk.internal.threedsmanager.datasource.models.CompletePayWithNewCardModel
import sydavel.sdk.internal.threedsmanager.datasource.models.DSKey
import sydavel.sdk.internal.threedsmanager.datasource.models.FlattenedDSKey
import sydavel.sdk.internal.threedsmanager.datasource.models.FlattenedDSKey.Companion.getFlattenedFromDsKeyArray
import sydavel.sdk.internal.threedsmanager.datasource.models.SchemeEnum

class ModelsTest {
    private val gson = Gson()

    @Test
    fun directoryServerKeysFlattenToOneEntryPerPublicKey() {
        // The second entry has a scheme that SchemeEnum lacks and has no public keys.
        val keys = gson.fromJson(
            """[
              {"Scheme": "Visa", "DirectoryServerId": "A000000003",
               "DirectoryServerPublicKeys": [{"KID": "k1", "PublicKey": ["p1", "p2"]}, {"KID": "k2", "PublicKey": ["p3"]}],
               "DirectoryServerRootCertificate": ["r1", "r2"]},
              {"Scheme": "Elo", "DirectoryServerId": "A000000004", "DirectoryServerRootCertificate": ["r3"]}
            ]""",
            Array<DSKey>::class.java
        )
        // Each public key gives one entry, with its PublicKey parts joined by "\n" and the entry's
        // root certificates joined the same way. An entry with no keys still gives one entry with
        // a null key id and key, and the unknown scheme reads as null.
        assertEquals(
            listOf(
                FlattenedDSKey(SchemeEnum.VISA, "A000000003", "k1", "p1\np2", "r1\nr2"),
                FlattenedDSKey(SchemeEnum.VISA, "A000000003", "k2", "p3", "r1\nr2"),
                FlattenedDSKey(null, "A000000004", null, null, "r3"),
            ),
            keys.getFlattenedFromDsKeyArray()
        )
        // A null array flattens to null, not to an empty list.
        assertNull((null as Array<DSKey>?).getFlattenedFromDsKeyArray())
    }

    @Test
    fun payWithNewCardRequestRoundTripsThroughJson() {
        val model = CompletePayWithNewCardModel(
            CardInformation("4111111111111111", "Ada Lovelace", "07", "2030", "123"),
            "ada@example.com", "payment-1", true, "device-1", null
        )
        val json = gson.toJson(model)
        // Keys follow the SerializedName values in declaration order, and the null last argument
        // is absent.
        assertEquals(
            """{"CardInformation":{"CardNumber":"4111111111111111","CardholderName":"Ada Lovelace",""" +
                """"ExpiryMonth":"07","ExpiryYear":"2030","SecurityCode":"123"},"UserName":"ada@example.com",""" +
                """"PaymentId":"payment-1","SaveCard":true,"UniqueDeviceId":"device-1"}""",
            json
        )
        // Reading the JSON back must give an equal model, so no field is lost, the null one
        // included.
        assertEquals(model, gson.fromJson(json, CompletePayWithNewCardModel::class.java))
    }
}
