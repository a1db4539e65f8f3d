/*
 * Converts OrderFields to and from any kotlinx.serialization format as one structure of 17
 * required elements, and the file-level Suppress lets it use the library's internal
 * GeneratedSerializer, PluginGeneratedSerialDescriptor and BooleanSerializer. An element's index
 * is shared by the descriptor, childSerializers, deserialize and serialize, so adding, removing or
 * reordering a field means changing all four at the same position. Deserialize reads elements in
 * whatever order the decoder reports them and marks each index read as a bit in a mask. It then
 * rejects input that lacks any element before it builds OrderFields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.checkout

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.data.ReceivingTimeSerializer
import ru.syneren.eshop.favorites.switchmaps.City

object OrderFieldsSerializer: GeneratedSerializer<OrderFields> {
    /**
     * The count 17 must equal the number of addElement calls, and each name's position is its
     * index. Passing false marks the element as not optional, which the presence check in
     * deserialize enforces.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.shoppingCart.OrderFields", this, 17).apply {
        addElement("receivingType", false)
        addElement("userName", false)
        addElement("userPhone", false)
        addElement("userEmail", false)
        addElement("receiverName", false)
        addElement("receiverPhone", false)
        addElement("receiverEmail", false)
        addElement("comment", false)
        addElement("city", false)
        addElement("receivingAddress", false)
        addElement("receivingTime", false)
        addElement("formattedReceivingTime", false)
        addElement("apartment", false)
        addElement("intercomNumber", false)
        addElement("floor", false)
        addElement("entrance", false)
        addElement("isReceivingByAnotherPerson", false)
    }

    /**
     * Position i must hold the serializer for element i. Only receivingType and
     * isReceivingByAnotherPerson are non-nullable, matching the non-null locals in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            serializer<DeliveryType>(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            City.serializer().nullable,
            String.serializer().nullable,
            ReceivingTimeSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): OrderFields = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i has been read, and an Int has room for all 17 indices. For
        // example, after receivingType and userEmail are read, seen is 1 or 8, which is 9.
        var seen = 0
        var receivingType: DeliveryType? = null
        var userName: String? = null
        var userPhone: String? = null
        var userEmail: String? = null
        var receiverName: String? = null
        var receiverPhone: String? = null
        var receiverEmail: String? = null
        var comment: String? = null
        var city: City? = null
        var receivingAddress: String? = null
        var receivingTime: ReceivingTime? = null
        var formattedReceivingTime: String? = null
        var apartment: String? = null
        var intercomNumber: String? = null
        var floor: String? = null
        var entrance: String? = null
        // The false value is only a starting value, because the required check below guarantees
        // that a decoded value has replaced it.
        var isReceivingByAnotherPerson: Boolean = false

        // An element read a second time updates the value read before
        fun <T : Any> readNullable(index: Int, serializer: KSerializer<T>, old: T?): T? =
            if (seen and (1 shl index) != 0) updateNullableSerializableElement(descriptor, index, serializer, old)
            else decodeNullableSerializableElement(descriptor, index, serializer)

        // Maps a decoder index to its local variable, and any index above 16 throws
        // UnknownFieldException.
        fun readElement(index: Int) {
            when (index) {
                0 -> {
                    val serializer = serializer<DeliveryType>()
                    // The !! cannot fail here, because bit 0 is set only after a non-null
                    // DeliveryType was stored.
                    receivingType = if (seen and 1 != 0) updateSerializableElement(descriptor, index, serializer, receivingType!!)
                    else decodeSerializableElement(descriptor, index, serializer)
                }
                1 -> userName = readNullable(index, String.serializer(), userName)
                2 -> userPhone = readNullable(index, String.serializer(), userPhone)
                3 -> userEmail = readNullable(index, String.serializer(), userEmail)
                4 -> receiverName = readNullable(index, String.serializer(), receiverName)
                5 -> receiverPhone = readNullable(index, String.serializer(), receiverPhone)
                6 -> receiverEmail = readNullable(index, String.serializer(), receiverEmail)
                7 -> comment = readNullable(index, String.serializer(), comment)
                8 -> city = readNullable(index, City.serializer(), city)
                9 -> receivingAddress = readNullable(index, String.serializer(), receivingAddress)
                10 -> receivingTime = readNullable(index, ReceivingTimeSerializer, receivingTime)
                11 -> formattedReceivingTime = readNullable(index, String.serializer(), formattedReceivingTime)
                12 -> apartment = readNullable(index, String.serializer(), apartment)
                13 -> intercomNumber = readNullable(index, String.serializer(), intercomNumber)
                14 -> floor = readNullable(index, String.serializer(), floor)
                15 -> entrance = readNullable(index, String.serializer(), entrance)
                // A primitive element has no update path, so a second read simply overwrites the
                // first.
                16 -> isReceivingByAnotherPerson = decodeBooleanElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // The bit is set only after the read succeeds, so an element whose read throws is not
            // marked as seen.
            seen = seen or (1 shl index)
        }

        // The loop stops only on READ_DONE or after a full READ_ALL pass. Each other value is
        // treated as an element index.
        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                // The format gives all elements in their order
                CompositeDecoder.READ_ALL -> {
                    // Reads indices 0 through 16 in descriptor order.
                    for (index in 0 until descriptor.elementsCount) readElement(index)
                    break@loop
                }
                else -> readElement(i)
            }
        }

        // Every element is required
        for (index in 0 until descriptor.elementsCount) {
            // If the input lacks floor, bit 14 stays clear and MissingFieldException names floor.
            // Because this check runs before the constructor, the receivingType!! below cannot
            // throw.
            if (seen and (1 shl index) == 0) throw MissingFieldException(descriptor.getElementName(index))
        }

        OrderFields(
            receivingType = receivingType!!,
            userName = userName,
            userPhone = userPhone,
            userEmail = userEmail,
            receiverName = receiverName,
            receiverPhone = receiverPhone,
            receiverEmail = receiverEmail,
            comment = comment,
            city = city,
            receivingAddress = receivingAddress,
            receivingTime = receivingTime,
            formattedReceivingTime = formattedReceivingTime,
            apartment = apartment,
            intercomNumber = intercomNumber,
            floor = floor,
            entrance = entrance,
            isReceivingByAnotherPerson = isReceivingByAnotherPerson
        )
    }

    /**
     * Issues one encode call for each of the 17 indices in order, using the same serializers that
     * deserialize reads with. Null values go through encodeNullableSerializableElement, so the
     * format decides how a null is written.
     */
    override fun serialize(encoder: Encoder, value: OrderFields) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0,  serializer<DeliveryType>(),value.receivingType)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.userName)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.userPhone)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.userEmail)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.receiverName)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.receiverPhone)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.receiverEmail)
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.comment)
            encodeNullableSerializableElement(descriptor, 8, City.serializer(), value.city)
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.receivingAddress)
            encodeNullableSerializableElement(descriptor, 10, ReceivingTimeSerializer, value.receivingTime)
            encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.formattedReceivingTime)
            encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.apartment)
            encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.intercomNumber)
            encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.floor)
            encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.entrance)
            // Written as a primitive boolean to match decodeBooleanElement in deserialize.
            encodeBooleanElement(descriptor, 16, value.isReceivingByAnotherPerson)
        }

}
