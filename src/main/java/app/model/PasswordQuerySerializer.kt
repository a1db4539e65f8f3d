package app.model

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

internal object PasswordQuerySerializer : GeneratedSerializer<PasswordQuery> {
    override val descriptor: SerialDescriptor

    init {
        val classDescriptor = SerialClassDescImpl(
            "ru.syneren.sl.summer.model.SLPasswordQuery", this
        )
        classDescriptor.addElement("password", false)
        classDescriptor.addElement("type", false)
        classDescriptor.addElement("value", false)
        descriptor = classDescriptor
    }

    /**
     * Patching is not supported: this delegates to the inherited default, which always throws.
     */
    override fun patch(decoder: Decoder, old: PasswordQuery): PasswordQuery {
        return super.patch(decoder, old)
    }

    /**
     * Writes [obj] inside a structure described by [descriptor].
     */
    override fun serialize(encoder: Encoder, obj: PasswordQuery) {
        var output: CompositeEncoder
        output = encoder.beginStructure(descriptor)
        PasswordQuery.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Reads the password, type and value elements and builds a [PasswordQuery] from them.
     */
    override fun deserialize(decoder: Decoder): PasswordQuery {
        val input = decoder.beginStructure(descriptor)
        var readAll = false
        var seen1 = 0
        var password: String? = null
        var type: LoginType? = null
        var value: String? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (index == -1) {
                break
            }
            // -2 means every element follows in declaration order
            if (index == -2) {
                readAll = true
            } else if (index != 0 && index != 1 && index != 2) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                password = input.decodeStringElement(descriptor, 0)
                seen1 = seen1 or 1
            }
            if (readAll || index == 1) {
                type = if (seen1 and 2 != 0) {
                    input.updateSerializableElement(descriptor, 1, PasswordQueryTypeSerializer, type!!)
                } else {
                    input.decodeSerializableElement(descriptor, 1, PasswordQueryTypeSerializer)
                }
                seen1 = seen1 or 2
            }
            if (readAll || index == 2) {
                value = input.decodeStringElement(descriptor, 2)
                seen1 = seen1 or 4
            }
            if (readAll) {
                break
            }
        }
        input.endStructure(descriptor)
        return PasswordQuery(seen1, password, type, value, null)
    }

    /**
     * Serializers of the elements, in the order of [descriptor].
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = arrayOf<KSerializer<*>>(
            StringSerializer,
            PasswordQueryTypeSerializer,
            StringSerializer
        )
        return serializers
    }
}
