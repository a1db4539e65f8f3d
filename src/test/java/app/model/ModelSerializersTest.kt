/*
 * Checks the model serializers against JSON shaped as the backend sends it. Each case decodes a
 * literal through roundTrip, then asserts the decoded fields and fragments of the re-encoded text.
 * These show how wire names map to properties (created_at, import, mo, typ) and string codes map
 * to enums, and the last case shows which keys decoding refuses to go without.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ModelSerializersTest {
    /**
     * Json's default configuration with no options, so the tests see only the serializers' own
     * handling of names, enums and missing keys.
     */
    private val json = Json

    /** Decodes [text], encodes the value again and checks that the encoded JSON decodes to the same value. */
    private fun <T> roundTrip(serializer: KSerializer<T>, text: String): Pair<T, String> {
        val value = json.decodeFromString(serializer, text)
        val encoded = json.encodeToString(serializer, value)
        // The two decoded values are compared for equality, so a field that encoding drops or
        // writes under another name makes this assertion fail.
        assertEquals(value, json.decodeFromString(serializer, encoded))
        return value to encoded
    }

    @Test
    fun catalogResponseWithItemsAndRemains() {
        // The second result and the s2 remain leave out most keys, so decoding must accept those
        // keys as absent, while the first result carries every key under its wire name.
        val (response, encoded) = roundTrip(SLCatalogResponseSerializer, """
            {"aggregations": {"price": {"min": 10.5, "max": 99.0}}, "count": 2, "results": [
              {"id": "i1", "name": "Чай", "price": 99.0, "measure": "kg", "created_at": 1600000000, "import": true,
               "groups": ["g1"], "remains": [{"shopId": "s1", "count": 3.0, "price": 99.0}, {"shopId": "s2", "count": 0.0}]},
              {"id": "i2", "name": "Кофе", "price": 10.5}
            ]}""")
        assertEquals(2, response.count)
        val tea = response.results!![0]
        assertEquals(MeasureUnit3.KG, tea.measure)
        assertEquals(1600000000L, tea.createdAt)
        assertEquals(true, tea._import)
        assertEquals(listOf("s1" to 3.0, "s2" to 0.0), tea.remains!!.map { it.shopId to it.count })
        // aggregations stays a raw JSON element, so its max is read back as the text 99.0 and
        // parsed.
        assertEquals(99.0, response.aggregations!!.jsonObject["price"]!!.jsonObject["max"].toString().toDouble(), 0.0)
        // The encoded text is the failure message, and the check shows that encoding writes back
        // the wire name created_at and the code kg, not the property names.
        assertTrue(encoded, encoded.contains("\"created_at\":1600000000") && encoded.contains("\"measure\":\"kg\""))
    }

    @Test
    fun shopWithWorkTimes() {
        val (shop, encoded) = roundTrip(SLShopWithRelationsSerializer, """
            {"id": "s1", "name": "Магазин на Ленина", "phones": ["+79990001122"], "location": {"lat": 55.75, "lon": 37.61},
             "workTimes": {"mo": {"begin": 32400, "end": 75600}, "su": {"begin": 36000, "end": 64800}}}""")
        assertEquals("Магазин на Ленина", shop.name)
        assertEquals(WorkTime(32400, 75600), shop.workTimes!!.monday)
        assertEquals(WorkTime(36000, 64800), shop.workTimes!!.sunday)
        // The input has no key for Friday, so friday decodes as null.
        assertEquals(null, shop.workTimes!!.friday)
        assertTrue(encoded, encoded.contains("\"mo\":{\"begin\":32400,\"end\":75600}"))
    }

    @Test
    fun orderWithDeliveryAndItems() {
        val (order, encoded) = roundTrip(SLOrderWithRelationsSerializer, """
            {"id": "o1", "number": "17", "status": "create", "paymentType": "cash", "created_at": 1600000000, "userId": "u1",
             "delivery": {"typ": "delivery", "city": "Москва", "address": "ул. Ленина, 1", "apartment": "5"},
             "items": [{"catalogItemId": "i1", "name": "Чай", "price": 99.0, "quantity": 2.0, "measure": "kg"}]}""")
        assertEquals(OrderStatus.CREATE, order.status)
        assertEquals(PaymentMethod.CASH, order.paymentType)
        assertEquals(DeliveryType.DELIVERY, order.delivery!!.typ)
        assertEquals("ул. Ленина, 1", order.delivery!!.address)
        assertEquals(listOf("i1"), order.items!!.map { it.catalogItemId })
        assertTrue(encoded, encoded.contains("\"status\":\"create\"") && encoded.contains("\"typ\":\"delivery\""))
    }

    @Test
    fun missingRequiredFieldIsRefused() {
        try {
            json.decodeFromString(SLShopWithRelationsSerializer, """{"id": "s1"}""")
            // fail() is reached only if the incomplete input decodes, and its AssertionError is
            // not a MissingFieldException, so it escapes the catch.
            fail()
        } catch (e: MissingFieldException) {
            // phones, location and workTimes are absent too but not reported, so name is the one
            // missing key this decoding refuses.
            assertEquals(listOf("name"), e.missingFields)
        }
        try {
            json.decodeFromString(WorkTimeSerializer, """{"begin": 1}""")
            fail()
        } catch (e: MissingFieldException) {
            assertEquals(listOf("end"), e.missingFields)
        }
    }
}
