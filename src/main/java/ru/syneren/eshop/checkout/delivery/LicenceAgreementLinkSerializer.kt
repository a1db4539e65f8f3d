package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

object LicenceAgreementLinkSerializer : GeneratedSerializer<Link> {

    override val descriptor: SerialDescriptor =
        SerialClassDescImpl(
            "ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderCreationBlock.LicenceAgreement.Link",
            this
        ).also {
            it.addElement("title", true)
            it.addElement("url", true)
        }

    override fun patch(decoder: Decoder, old: Link): Link {
        return super.patch(decoder, old)
    }

    override fun serialize(encoder: Encoder, obj: Link) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        Link.write(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer, StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Link {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // once the input reports -2, every element follows in declaration order
        var readAll = false
        var nextIndex = 0

        var title: String? = null
        var seen = 0
        var url: String? = null

        loop@ while (true) {
            when (val decodeElementIndex: Int = if (readAll) nextIndex++ else input.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)

        return Link(seen, title, url, null)
    }
}
