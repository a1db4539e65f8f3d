/*
 * Reads and writes LoyaltyCard as an 18-element structure through kotlinx.serialization, and the
 * descriptor's element order fixes every index used below. deserialize asks the decoder for
 * element indices, stores each value in a local and sets bit (1 shl index) in a mask. It then
 * passes the mask to a factory function that fails unless loyaltyType (bit 1) and phoneNumber (bit
 * 8192) were seen. serialize opens a structure and hands off to writeSelf, which always writes
 * those two elements and writes the rest through encodeOptional. The small private helpers map the
 * calls used here onto the current library API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.loyalty2

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeEncoder
import ru.syneren.eshop.checkout.updateNullableSerializableElement
import ru.syneren.eshop.checkout.updateSerializableElement
import ru.syneren.eshop.checkout.decodeNullableSerializableElement

/**
 * As a GeneratedSerializer, this object supplies childSerializers, and the descriptor is built
 * with this object so that it can take element descriptors from that array.
 */
object LoyaltyCardSerializer : GeneratedSerializer<LoyaltyCard> {
    /**
     * The boolean is the optional flag: only loyaltyType (index 0) and phoneNumber (index 13) are
     * required. Indices follow this order, so reordering or inserting an element changes the bits
     * and indices in deserialize, childSerializers and writeSelf.
     */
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


    /**
     * Every local starts as null, so an optional element absent from the input stays null in the
     * resulting card.
     */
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

        // The loop runs until the index is -1. Indices come from the decoder one at a time, or,
        // after the decoder returns -2, they are generated in order.
        loop@ while (true) {
            if (readAll) {
                // After -2, indices run 0, 1, and so on up to 17. From 17 the next value is -1, so
                // each of the 18 elements is read once and the loop then stops.
                index = if (index < 17) index + 1 else -1
            } else {
                // Any value outside -2..17 other than -1, including other negative codes, reaches
                // the else branch and throws UnknownFieldException with that value.
                index = input.decodeElementIndex(this.descriptor)
                if (index == -2) {
                    readAll = true
                    index = 0
                }
            }
            when (index) {
                -1 -> break@loop
                0 -> {
                    // A set bit means this element already appeared in the input, so the earlier
                    // value goes to the update call; on a first read it is decoded fresh.
                    loyaltyType = if (bitMask and 1 != 0)
                        input.updateSerializableElement(this.descriptor, 0, LoyaltyTypeSerializer, loyaltyType!!)
                    else
                        input.decodeSerializableElement(this.descriptor, 0, LoyaltyTypeSerializer)
                    // Each element sets bit 1 shl index: element 0 sets 1, element 13 sets 8192
                    // and element 17 sets 131072. The factory below tests bits 1 and 8192.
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
                    // 0L.toInt() is 0, so this test means the same as the != 0 checks in the
                    // branches above.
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
                    // phoneNumber is a plain non-null string with no bit check, so if it is
                    // repeated, the later value simply replaces the earlier one.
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
        // This 20-argument call resolves to the factory function below. The mask becomes seen and
        // the marker is null, and the factory rejects input that lacks a required element.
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


    public override fun serialize(encoder: Encoder, obj: LoyaltyCard) {
        // The empty vararg goes to the private Encoder.beginStructure overload below, which
        // ignores it and opens the structure with the descriptor alone.
        val output = encoder.beginStructure(this.descriptor, *emptyArray<KSerializer<*>>())
        // Called through LoyaltyCard's companion. endStructure must follow only after every
        // element has been written.
        LoyaltyCard.writeSelf(obj, output, this.descriptor)
        output.endStructure(this.descriptor)
    }


    /**
     * Entries line up with descriptor indices 0..17, and only index 0 and index 13 are
     * non-nullable, matching the two required elements.
     */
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

/*
 * This serializer was written against kotlinx.serialization 0.14: these are the calls it makes, each the 1.x call of
 * the same meaning (as the serialization plugin writes them for LoyaltyCard).
 */

/** 0.14 SerialClassDescImpl: the class descriptor the plugin makes (LoyaltyCard has 18 elements) */
private fun SerialClassDescImpl(name: String, serializer: GeneratedSerializer<*>) =
    PluginGeneratedSerialDescriptor(name, serializer, 18)

/** 0.14 makeNullable: the serializer of the nullable type */
private fun <T : Any> makeNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

/** 0.14 beginStructure took the type parameters' serializers as well */
private fun Encoder.beginStructure(descriptor: SerialDescriptor, vararg typeSerializers: KSerializer<*>) =
    beginStructure(descriptor)

/** Deserialization constructor (0.14 plugin): the elements read, [seen] marking those present */
internal fun LoyaltyCard(
    seen: Int, loyaltyType: LoyaltyType?, birthdate: String?, bonuses: Double?, card: Long?, cardString: String?,
    email: String?, externalId: String?, fullName: String?, gender: Long?, level: Long?, name: String?,
    patronymicName: String?, pendingBonuses: Double?, phoneNumber: String?, surname: String?, description: String?,
    discount: Double?, cardType: CardType?, marker: Any?
): LoyaltyCard {
    // Example: seen = 8193 (1 + 8192) passes both checks, while seen = 1 throws
    // MissingFieldException for phoneNumber. All other values pass through, null or not.
    if (seen and 1 == 0) throw MissingFieldException("loyaltyType")
    if (seen and 8192 == 0) throw MissingFieldException("phoneNumber")
    // This 18-argument call is the LoyaltyCard constructor. It differs from this 20-argument
    // function only by its parameter list.
    return LoyaltyCard(
        loyaltyType!!, birthdate, bonuses, card, cardString, email, externalId, fullName, gender, level, name,
        patronymicName, pendingBonuses, phoneNumber!!, surname, description, discount, cardType
    )
}

/** The plugin's write\$Self: the elements of [obj], the optional ones only when set */
internal fun LoyaltyCard.Companion.writeSelf(obj: LoyaltyCard, output: CompositeEncoder, descriptor: SerialDescriptor) {
    // loyaltyType is always written, with no null or default check.
    output.encodeSerializableElement(descriptor, 0, LoyaltyTypeSerializer, obj.loyaltyType)
    // The serializers are KSerializer<*> and the values are Any?, so each pair must keep a
    // serializer that matches its property's type, or the unchecked cast in encodeOptional will
    // fail when the value is encoded.
    val optional = listOf<Pair<KSerializer<*>, Any?>>(
        StringSerializer to obj.birthdate, DoubleSerializer to obj.bonuses, LongSerializer to obj.card,
        StringSerializer to obj.cardString, StringSerializer to obj.email, StringSerializer to obj.externalId,
        StringSerializer to obj.fullName, LongSerializer to obj.gender, LongSerializer to obj.level,
        StringSerializer to obj.name, StringSerializer to obj.patronymicName, DoubleSerializer to obj.pendingBonuses
    )
    // List position i maps to descriptor index i + 1: birthdate at i = 0 goes to index 1, and
    // pendingBonuses at i = 11 goes to index 12.
    optional.forEachIndexed { i, (serializer, value) -> output.encodeOptional(descriptor, i + 1, serializer, value) }
    // phoneNumber is written here because its index, 13, lies between the listed elements (1..12)
    // and the ones after it (14..17). It is always written.
    output.encodeStringElement(descriptor, 13, obj.phoneNumber)
    output.encodeOptional(descriptor, 14, StringSerializer, obj.surname)
    output.encodeOptional(descriptor, 15, StringSerializer, obj.description)
    output.encodeOptional(descriptor, 16, DoubleSerializer, obj.discount)
    output.encodeOptional(descriptor, 17, CardTypeSerializer, obj.cardType)
}

@Suppress("UNCHECKED_CAST")
private fun CompositeEncoder.encodeOptional(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?) {
    // A non-null value is always written. A null one is written only when the format asks for
    // defaults at that index. Otherwise the key is left out, and deserialize then keeps that field
    // null.
    if (value != null || shouldEncodeElementDefault(descriptor, index)) {
        // The cast to KSerializer<Any> relies on the caller pairing each serializer with a value
        // of its type. A null value still passes, through the nullable encode call.
        encodeNullableSerializableElement(descriptor, index, serializer as KSerializer<Any>, value)
    }
}
