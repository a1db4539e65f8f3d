package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

object SigninSerializer : GeneratedSerializer<SignIn> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.sl.summer.model.SLSignin", this).apply {
            addElement("x-cid", isOptional = false)
            addElement("x-token", isOptional = false)
            addElement("x-uid", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): SignIn {
        val decoder = decoder.beginStructure(descriptor)
        var seenFields = 0
        var _xCid: String? = null
        var _xToken: String? = null
        var _xUid: String? = null
        loop@ while (true) {
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    _xCid = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    _xToken = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    _xUid = decoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                // -2: all elements follow in declaration order
                -2 -> {
                    _xCid = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                    _xToken = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                    _xUid = decoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                    break@loop
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)
        return SignIn(
            seenFields,
            _xCid,
            _xToken,
            _xUid
        )
    }

    override fun serialize(encoder: Encoder, obj: SignIn) {
        val encoder = encoder.beginStructure(descriptor)
        SignIn.writeSelf(obj, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }
}
