/*
 * Converts SLCloudLoyaltyClient to and from any kotlinx.serialization format as one structure of
 * fourteen optional, nullable elements, each a string or a double. The descriptor fixes each
 * element's name and index, and deserialize, serialize and childSerializers all refer to elements
 * by those same indices, so the four lists must keep one order. Decoding reads each element into
 * its own local, records which ones were seen in a bit mask, and builds the object once the
 * decoder reports the end. Encoding writes only non-null properties unless the format asks for
 * defaults. The file-level suppression lets the code reference serializers from the library's
 * internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * A singleton, so every call shares one descriptor instance; as a GeneratedSerializer it also
 * reports its element serializers through childSerializers.
 */
object CloudLoyaltyClientSerializer : GeneratedSerializer<SLCloudLoyaltyClient> {
    /**
     * Elements get indices 0 to 13 in the order of the addElement calls, and the count passed here
     * must equal the number of calls. The true flag marks every element optional, so input that
     * lacks any key still decodes and leaves that property null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCloudLoyaltyClient", CloudLoyaltyClientSerializer, 14).apply {
        addElement("birthdate", true)
        addElement("bonuses", true)
        addElement("card", true)
        addElement("cardString", true)
        addElement("email", true)
        addElement("externalId", true)
        addElement("fullName", true)
        addElement("gender", true)
        addElement("level", true)
        addElement("name", true)
        addElement("patronymicName", true)
        addElement("pendingBonuses", true)
        addElement("phoneNumber", true)
        addElement("surname", true)
    }

    /**
     * The unchecked casts below present the non-null string and double serializers as nullable
     * strategies, which is the type decodeNullableSerializableElement takes; an explicit null in
     * the input is handled by that call, not by these serializers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SLCloudLoyaltyClient {
        val serialDesc = CloudLoyaltyClientSerializer.descriptor
        val input = decoder.beginStructure(serialDesc)
        val stringSerializer = StringSerializer as DeserializationStrategy<String?>
        val doubleSerializer = DoubleSerializer as DeserializationStrategy<Double?>
        // There is one local per element and each starts null, so an element the input never
        // supplies becomes a null property.
        var tmp_birthdate: String? = null
        var tmp_bonuses: Double? = null
        var tmp_card: Double? = null
        var tmp_cardString: String? = null
        var tmp_email: String? = null
        var tmp_externalId: String? = null
        var tmp_fullName: String? = null
        var tmp_gender: Double? = null
        var tmp_level: Double? = null
        var tmp_name: String? = null
        var tmp_patronymicName: String? = null
        var tmp_pendingBonuses: Double? = null
        var tmp_phoneNumber: String? = null
        var tmp_surname: String? = null
        // Bit n is set once element n has been read; for example, surname at index 13 sets 0x2000,
        // which is 1 shl 13. When the bit is already set and the element arrives again, the
        // earlier value is passed in as the old value instead of decoding from scratch.
        var state: Int = 0x0
        // Becomes true when the decoder returns -2; that pass then reads all fourteen elements and
        // the loop ends.
        var readAll = false

        loop@ while (true) {
            // The result is an element index, DECODE_DONE at the end of the structure, or -2 for
            // sequential reading.
            val i = input.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // the decoder hands out every element in order
                -2 -> readAll = true
                // A when runs only its first matching branch, so DECODE_DONE and -2 never reach
                // this range check; any other index outside 0..13, for example 14 or -3, throws
                // UnknownFieldException.
                !in 0..13 -> throw UnknownFieldException(i)
            }
            // Each block runs when its own index was returned, or every time in readAll mode. In
            // that mode one pass fires the blocks in source order 0, 1, up to 13, so the blocks
            // must stay in ascending index order to match the elements as the decoder reads them
            // in sequence.
            if (readAll || i == 0) {
                // Take birthdate arriving twice: the first read finds bit 0x1 clear and decodes
                // with no old value, and the second finds the bit set and passes the first value
                // in.
                tmp_birthdate = if ((state and 0x1) != 0) input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, tmp_birthdate) else input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer)
                state = state or 0x1
            }
            if (readAll || i == 1) {
                tmp_bonuses = if ((state and 0x2) != 0) input.decodeNullableSerializableElement(serialDesc, 1, doubleSerializer, tmp_bonuses) else input.decodeNullableSerializableElement(serialDesc, 1, doubleSerializer)
                state = state or 0x2
            }
            if (readAll || i == 2) {
                tmp_card = if ((state and 0x4) != 0) input.decodeNullableSerializableElement(serialDesc, 2, doubleSerializer, tmp_card) else input.decodeNullableSerializableElement(serialDesc, 2, doubleSerializer)
                state = state or 0x4
            }
            if (readAll || i == 3) {
                tmp_cardString = if ((state and 0x8) != 0) input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, tmp_cardString) else input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer)
                state = state or 0x8
            }
            if (readAll || i == 4) {
                tmp_email = if ((state and 0x10) != 0) input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer, tmp_email) else input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer)
                state = state or 0x10
            }
            if (readAll || i == 5) {
                tmp_externalId = if ((state and 0x20) != 0) input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer, tmp_externalId) else input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer)
                state = state or 0x20
            }
            if (readAll || i == 6) {
                tmp_fullName = if ((state and 0x40) != 0) input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer, tmp_fullName) else input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer)
                state = state or 0x40
            }
            if (readAll || i == 7) {
                tmp_gender = if ((state and 0x80) != 0) input.decodeNullableSerializableElement(serialDesc, 7, doubleSerializer, tmp_gender) else input.decodeNullableSerializableElement(serialDesc, 7, doubleSerializer)
                state = state or 0x80
            }
            if (readAll || i == 8) {
                tmp_level = if ((state and 0x100) != 0) input.decodeNullableSerializableElement(serialDesc, 8, doubleSerializer, tmp_level) else input.decodeNullableSerializableElement(serialDesc, 8, doubleSerializer)
                state = state or 0x100
            }
            if (readAll || i == 9) {
                tmp_name = if ((state and 0x200) != 0) input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer, tmp_name) else input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer)
                state = state or 0x200
            }
            if (readAll || i == 10) {
                tmp_patronymicName = if ((state and 0x400) != 0) input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer, tmp_patronymicName) else input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer)
                state = state or 0x400
            }
            if (readAll || i == 11) {
                // pendingBonuses is index 11, so its bit is 1 shl 11, which is 0x800 (2048).
                tmp_pendingBonuses = if ((state and 0x800) != 0) input.decodeNullableSerializableElement(serialDesc, 11, doubleSerializer, tmp_pendingBonuses) else input.decodeNullableSerializableElement(serialDesc, 11, doubleSerializer)
                state = state or 0x800
            }
            if (readAll || i == 12) {
                tmp_phoneNumber = if ((state and 0x1000) != 0) input.decodeNullableSerializableElement(serialDesc, 12, stringSerializer, tmp_phoneNumber) else input.decodeNullableSerializableElement(serialDesc, 12, stringSerializer)
                state = state or 0x1000
            }
            if (readAll || i == 13) {
                tmp_surname = if ((state and 0x2000) != 0) input.decodeNullableSerializableElement(serialDesc, 13, stringSerializer, tmp_surname) else input.decodeNullableSerializableElement(serialDesc, 13, stringSerializer)
                state = state or 0x2000
            }
            // Sequential mode gets exactly one pass, because the decoder has already supplied
            // every element and another pass would ask it for indices it no longer has.
            if (readAll) break@loop
        }

        // This must come after the loop, so the decoder closes the structure only after every
        // element it returned has been consumed.
        input.endStructure(serialDesc)

        // Arguments are passed by position in element order 0 to 13, so they must stay aligned
        // with the constructor's parameters. Neighbouring elements often share a type, so a swap
        // would still compile.
        return SLCloudLoyaltyClient(
                tmp_birthdate,
                tmp_bonuses,
                tmp_card,
                tmp_cardString,
                tmp_email,
                tmp_externalId,
                tmp_fullName,
                tmp_gender,
                tmp_level,
                tmp_name,
                tmp_patronymicName,
                tmp_pendingBonuses,
                tmp_phoneNumber,
                tmp_surname)
    }

    /**
     * The order and types match the descriptor: indices 1 bonuses, 2 card, 7 gender, 8 level and
     * 11 pendingBonuses are doubles, all others are strings, and every one is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    /**
     * Writes the elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, obj: SLCloudLoyaltyClient) {
        val serialDesc = CloudLoyaltyClientSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        // An element is skipped only when its property is null and the format does not ask for
        // defaults. For example, a null birthdate writes nothing for index 0, while a non-null
        // value is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || obj.birthdate != null) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, obj.birthdate)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || obj.bonuses != null) output.encodeNullableSerializableElement(serialDesc, 1, DoubleSerializer, obj.bonuses)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || obj.card != null) output.encodeNullableSerializableElement(serialDesc, 2, DoubleSerializer, obj.card)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || obj.cardString != null) output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, obj.cardString)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || obj.email != null) output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, obj.email)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || obj.externalId != null) output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, obj.externalId)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || obj.fullName != null) output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, obj.fullName)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || obj.gender != null) output.encodeNullableSerializableElement(serialDesc, 7, DoubleSerializer, obj.gender)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || obj.level != null) output.encodeNullableSerializableElement(serialDesc, 8, DoubleSerializer, obj.level)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || obj.name != null) output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, obj.name)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || obj.patronymicName != null) output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer, obj.patronymicName)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || obj.pendingBonuses != null) output.encodeNullableSerializableElement(serialDesc, 11, DoubleSerializer, obj.pendingBonuses)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || obj.phoneNumber != null) output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer, obj.phoneNumber)
        if (output.shouldEncodeElementDefault(serialDesc, 13) || obj.surname != null) output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer, obj.surname)
        // Must come last, after all fourteen elements have been written.
        output.endStructure(serialDesc)
    }
}
