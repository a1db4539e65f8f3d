/*
 * Serializes TabContainerArgs with kotlinx.serialization as a structure with one required element,
 * "type", a MainSection enum. The file-level suppression lets the code use the library's internal
 * GeneratedSerializer, PluginGeneratedSerialDescriptor and EnumSerializer.
 * TabContainerArgs.serializer() returns this object, and serialize, deserialize and
 * childSerializers all use the same kind of enum serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.ui

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlin.reflect.KClass
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.MainSection

object ArgsSerializer : GeneratedSerializer<TabContainerArgs> {
    /**
     * The descriptor keeps the serial name TabContainerFragment.Args and one element at index 0;
     * false marks that element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.TabContainerFragment.Args", this, 1).apply {
        addElement("type", false)
    }

    override fun deserialize(decoder: Decoder): TabContainerArgs {
        var input_begin = false
        var seen0 = 0
        var local0: MainSection? = null
        val localinput = decoder.beginStructure(descriptor)
        // Elements are read until the decoder reports -1 (done); any index other than -2, -1 and 0
        // throws UnknownFieldException. Example: input holding only type yields index 0 and then
        // -1, which leaves seen0 = 1.
        inputloop@ while (true) {
            val index = localinput.decodeElementIndex(descriptor)
            when (index) {
                -2 -> input_begin = true
                -1 -> break@inputloop
                0 -> Unit
                else -> throw UnknownFieldException(index)
            }
            // при -2 (чтение всех полей подряд) элемент 0 тоже читается
            val bitMask0 = 1 shl 0
            // Bit 0 of seen0 records that type was read; if the key comes again, the earlier value
            // is passed in as the old value.
            local0 = if (seen0 and bitMask0 != 0)
                localinput.decodeSerializableElement(descriptor, 0,
                    EnumSerializer(MainSection::class),
                    local0)
            else
                localinput.decodeSerializableElement(descriptor, 0,
                    EnumSerializer(MainSection::class))
            seen0 = seen0 or bitMask0
            if (input_begin) break@inputloop
        }
        localinput.endStructure(descriptor)
        // endStructure runs first, and then an absent type fails with MissingFieldException, so
        // the cast below runs only after type was decoded.
        if (seen0 and 1 == 0) throw MissingFieldException("type")
        return TabContainerArgs(type = local0 as MainSection)
    }

    override fun serialize(encoder: Encoder, value: TabContainerArgs) {
        val localoutput = encoder.beginStructure(descriptor)
        localoutput.encodeSerializableElement(descriptor, 0,
            EnumSerializer(MainSection::class),
            value.type)
        localoutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(EnumSerializer(MainSection::class))
    }
}

/**
 * Builds the library's enum serializer with the Java class name as its serial name and the
 * constants in declaration order.
 */
private fun <T : Enum<T>> EnumSerializer(enumClass: KClass<T>): KSerializer<T> =
    kotlinx.serialization.internal.EnumSerializer(enumClass.java.name, enumClass.java.enumConstants)
