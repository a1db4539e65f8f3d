package app.model

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.nullable

object CloudLoyaltyClientSerializer : GeneratedSerializer<SLCloudLoyaltyClient> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.sl.summer.model.SLCloudLoyaltyClient", CloudLoyaltyClientSerializer).apply {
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

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SLCloudLoyaltyClient {
        val serialDesc = CloudLoyaltyClientSerializer.descriptor
        val input = decoder.beginStructure(serialDesc)
        val stringSerializer = StringSerializer as DeserializationStrategy<String?>
        val doubleSerializer = DoubleSerializer as DeserializationStrategy<Double?>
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
        var state: Int = 0x0
        var readAll = false

        loop@ while (true) {
            val i = input.decodeElementIndex(serialDesc)
            when (i) {
                CompositeDecoder.READ_DONE -> break@loop
                // the decoder hands out every element in order
                CompositeDecoder.READ_ALL -> readAll = true
                !in 0..13 -> throw UnknownFieldException(i)
            }
            if (readAll || i == 0) {
                tmp_birthdate = if ((state and 0x1) != 0) input.updateNullableSerializableElement(serialDesc, 0, stringSerializer, tmp_birthdate) else input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer)
                state = state or 0x1
            }
            if (readAll || i == 1) {
                tmp_bonuses = if ((state and 0x2) != 0) input.updateNullableSerializableElement(serialDesc, 1, doubleSerializer, tmp_bonuses) else input.decodeNullableSerializableElement(serialDesc, 1, doubleSerializer)
                state = state or 0x2
            }
            if (readAll || i == 2) {
                tmp_card = if ((state and 0x4) != 0) input.updateNullableSerializableElement(serialDesc, 2, doubleSerializer, tmp_card) else input.decodeNullableSerializableElement(serialDesc, 2, doubleSerializer)
                state = state or 0x4
            }
            if (readAll || i == 3) {
                tmp_cardString = if ((state and 0x8) != 0) input.updateNullableSerializableElement(serialDesc, 3, stringSerializer, tmp_cardString) else input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer)
                state = state or 0x8
            }
            if (readAll || i == 4) {
                tmp_email = if ((state and 0x10) != 0) input.updateNullableSerializableElement(serialDesc, 4, stringSerializer, tmp_email) else input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer)
                state = state or 0x10
            }
            if (readAll || i == 5) {
                tmp_externalId = if ((state and 0x20) != 0) input.updateNullableSerializableElement(serialDesc, 5, stringSerializer, tmp_externalId) else input.decodeNullableSerializableElement(serialDesc, 5, stringSerializer)
                state = state or 0x20
            }
            if (readAll || i == 6) {
                tmp_fullName = if ((state and 0x40) != 0) input.updateNullableSerializableElement(serialDesc, 6, stringSerializer, tmp_fullName) else input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer)
                state = state or 0x40
            }
            if (readAll || i == 7) {
                tmp_gender = if ((state and 0x80) != 0) input.updateNullableSerializableElement(serialDesc, 7, doubleSerializer, tmp_gender) else input.decodeNullableSerializableElement(serialDesc, 7, doubleSerializer)
                state = state or 0x80
            }
            if (readAll || i == 8) {
                tmp_level = if ((state and 0x100) != 0) input.updateNullableSerializableElement(serialDesc, 8, doubleSerializer, tmp_level) else input.decodeNullableSerializableElement(serialDesc, 8, doubleSerializer)
                state = state or 0x100
            }
            if (readAll || i == 9) {
                tmp_name = if ((state and 0x200) != 0) input.updateNullableSerializableElement(serialDesc, 9, stringSerializer, tmp_name) else input.decodeNullableSerializableElement(serialDesc, 9, stringSerializer)
                state = state or 0x200
            }
            if (readAll || i == 10) {
                tmp_patronymicName = if ((state and 0x400) != 0) input.updateNullableSerializableElement(serialDesc, 10, stringSerializer, tmp_patronymicName) else input.decodeNullableSerializableElement(serialDesc, 10, stringSerializer)
                state = state or 0x400
            }
            if (readAll || i == 11) {
                tmp_pendingBonuses = if ((state and 0x800) != 0) input.updateNullableSerializableElement(serialDesc, 11, doubleSerializer, tmp_pendingBonuses) else input.decodeNullableSerializableElement(serialDesc, 11, doubleSerializer)
                state = state or 0x800
            }
            if (readAll || i == 12) {
                tmp_phoneNumber = if ((state and 0x1000) != 0) input.updateNullableSerializableElement(serialDesc, 12, stringSerializer, tmp_phoneNumber) else input.decodeNullableSerializableElement(serialDesc, 12, stringSerializer)
                state = state or 0x1000
            }
            if (readAll || i == 13) {
                tmp_surname = if ((state and 0x2000) != 0) input.updateNullableSerializableElement(serialDesc, 13, stringSerializer, tmp_surname) else input.decodeNullableSerializableElement(serialDesc, 13, stringSerializer)
                state = state or 0x2000
            }
            if (readAll) break@loop
        }

        input.endStructure(serialDesc)

        return SLCloudLoyaltyClient(state,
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
                tmp_surname,
                null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, DoubleSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun serialize(encoder: Encoder, obj: SLCloudLoyaltyClient) {
        val serialDesc = CloudLoyaltyClientSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        SLCloudLoyaltyClient.writeSelf(obj, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
