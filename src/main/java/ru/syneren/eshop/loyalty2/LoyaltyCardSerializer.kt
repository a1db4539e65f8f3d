package ru.syneren.eshop.loyalty2

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object LoyaltyCardSerializer : GeneratedSerializer<LoyaltyCard> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.eshop.entity.loyalty.LoyaltyCard", this).apply {
        addElement("loyaltyType", false)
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
        addElement("phoneNumber", false)
        addElement("surname", true)
        addElement("description", true)
        addElement("discount", true)
        addElement("cardType", true)
    }


    public override fun deserialize(decoder: Decoder): LoyaltyCard {
        val input = decoder.beginStructure(descriptor)
        var loyaltyType: LoyaltyType? = null
        var birthdate: String? = null
        var bonuses: Double? = null
        var card: Long? = null
        var cardString: String? = null
        var email: String? = null
        var externalId: String? = null
        var fullName: String? = null
        var gender: Long? = null
        var level: Long? = null
        var name: String? = null
        var patronymicName: String? = null
        var pendingBonuses: Double? = null
        var phoneNumber: String? = null
        var surname: String? = null
        var description: String? = null
        var discount: Double? = null
        var cardType: CardType? = null

        var index = 0
        // one bit per element that has been read
        var bitMask = 0
        // after -2 every element follows in order without an index
        var readAll = false

        loop@ while (true) {
            if (readAll) {
                index = if (index < 17) index + 1 else -1
            } else {
                index = input.decodeElementIndex(this.descriptor)
                if (index == -2) {
                    readAll = true
                    index = 0
                }
            }
            when (index) {
                -1 -> break@loop
                0 -> {
                    loyaltyType = if (bitMask and 1 != 0)
                        input.updateSerializableElement(this.descriptor, 0, LoyaltyTypeSerializer, loyaltyType!!)
                    else
                        input.decodeSerializableElement(this.descriptor, 0, LoyaltyTypeSerializer)
                    bitMask = bitMask or 1
                }
                1 -> {
                    birthdate = if (bitMask and 2 != 0)
                        input.updateNullableSerializableElement(this.descriptor, 1, StringSerializer, birthdate)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 1, StringSerializer)
                    bitMask = bitMask or 2
                }
                2 -> {
                    bonuses = if (bitMask and 4 != 0)
                        input.updateNullableSerializableElement(this.descriptor, 2, DoubleSerializer, bonuses)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 2, DoubleSerializer)
                    bitMask = bitMask or 4
                }
                3 -> {
                    card = if (bitMask and 8 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 3, LongSerializer, card)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 3, LongSerializer)
                    bitMask = bitMask or 8
                }
                4 -> {
                    cardString = if (bitMask and 16 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 4, StringSerializer, cardString)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 4, StringSerializer)
                    bitMask = bitMask or 16
                }
                5 -> {
                    email = if (bitMask and 32 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 5, StringSerializer, email)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 5, StringSerializer)
                    bitMask = bitMask or 32
                }
                6 -> {
                    externalId = if (bitMask and 64 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 6, StringSerializer, externalId)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 6, StringSerializer)
                    bitMask = bitMask or 64
                }
                7 -> {
                    fullName = if (bitMask and 128 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 7, StringSerializer, fullName)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 7, StringSerializer)
                    bitMask = bitMask or 128
                }
                8 -> {
                    gender = if (bitMask and 256 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 8, LongSerializer, gender)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 8, LongSerializer)
                    bitMask = bitMask or 256
                }
                9 -> {
                    level = if (bitMask and 512 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 9, LongSerializer, level)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 9, LongSerializer)
                    bitMask = bitMask or 512
                }
                10 -> {
                    name = if (bitMask and 1024 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 10, StringSerializer, name)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 10, StringSerializer)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    patronymicName = if (bitMask and 2048 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 11, StringSerializer, patronymicName)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 11, StringSerializer)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    pendingBonuses = if (bitMask and 4096 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 12, DoubleSerializer, pendingBonuses)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 12, DoubleSerializer)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    phoneNumber = input.decodeStringElement(this.descriptor, 13)
                    bitMask = bitMask or 8192
                }
                14 -> {
                    surname = if (bitMask and 16384 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 14, StringSerializer, surname)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 14, StringSerializer)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    description = if (bitMask and 32768 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 15, StringSerializer, description)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 15, StringSerializer)
                    bitMask = bitMask or 32768
                }
                16 -> {
                    discount = if (bitMask and 65536 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 16, DoubleSerializer, discount)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 16, DoubleSerializer)
                    bitMask = bitMask or 65536
                }
                17 -> {
                    cardType = if (bitMask and 131072 != 0L.toInt())
                        input.updateNullableSerializableElement(this.descriptor, 17, CardTypeSerializer, cardType)
                    else
                        input.decodeNullableSerializableElement(this.descriptor, 17, CardTypeSerializer)
                    bitMask = bitMask or 131072
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(this.descriptor)
        return LoyaltyCard(
            bitMask,
            loyaltyType,
            birthdate,
            bonuses,
            card,
            cardString,
            email,
            externalId,
            fullName,
            gender,
            level,
            name,
            patronymicName,
            pendingBonuses,
            phoneNumber,
            surname,
            description,
            discount,
            cardType,
            null
        )
    }

    public override fun patch(decoder: Decoder, old: LoyaltyCard): LoyaltyCard = super.patch(decoder, old)

    public override fun serialize(encoder: Encoder, obj: LoyaltyCard) {
        val output = encoder.beginStructure(this.descriptor, *emptyArray<KSerializer<*>>())
        LoyaltyCard.writeSelf(obj, output, this.descriptor)
        output.endStructure(this.descriptor)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LoyaltyTypeSerializer,
            makeNullable(StringSerializer),
            makeNullable(DoubleSerializer),
            makeNullable(LongSerializer),
            makeNullable(StringSerializer),
            makeNullable(StringSerializer),
            makeNullable(StringSerializer),
            makeNullable(StringSerializer),
            makeNullable(LongSerializer),
            makeNullable(LongSerializer),
            makeNullable(StringSerializer),
            makeNullable(StringSerializer),
            makeNullable(DoubleSerializer),
            StringSerializer,
            makeNullable(StringSerializer),
            makeNullable(StringSerializer),
            makeNullable(DoubleSerializer),
            makeNullable(CardTypeSerializer)
        )
    }
}
