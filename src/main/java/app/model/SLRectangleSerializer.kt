/*
 * Serializes a Rectangle as a two-element structure of points and hands each point to
 * PointSerializer. It rebuilds the Rectangle by collecting both points before calling the
 * constructor.
 */
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The opt-in covers decodeSequentially, which is experimental API.
 */
@OptIn(ExperimentalSerializationApi::class)
object SLRectangleSerializer : KSerializer<Rectangle> {
    /**
     * bottomRightPoint is index 0 and topLeftPoint is index 1. Both methods depend on this order,
     * and neither element is marked optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.syneren.sl.summer.model.SLRectangle") {
        element("bottomRightPoint", PointSerializer.descriptor)
        element("topLeftPoint", PointSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: Rectangle) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, PointSerializer, value.bottomRightPoint)
        encodeSerializableElement(descriptor, 1, PointSerializer, value.topLeftPoint)
    }

    /**
     * Points arrive either in declaration order or by index in input order. A repeated element
     * overwrites the earlier one.
     */
    override fun deserialize(decoder: Decoder): Rectangle = decoder.decodeStructure(descriptor) {
        var bottomRightPoint: SLPoint? = null
        var topLeftPoint: SLPoint? = null
        // The format may deliver all elements in declaration order
        if (decodeSequentially()) {
            bottomRightPoint = decodeSerializableElement(descriptor, 0, PointSerializer, bottomRightPoint)
            topLeftPoint = decodeSerializableElement(descriptor, 1, PointSerializer, topLeftPoint)
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> bottomRightPoint = decodeSerializableElement(descriptor, index, PointSerializer, bottomRightPoint)
                    1 -> topLeftPoint = decodeSerializableElement(descriptor, index, PointSerializer, topLeftPoint)

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unknown index $index")
                }
            }
        }

        // Both points are forced with !!, so input missing either point throws
        // NullPointerException instead of producing a partial Rectangle.
        Rectangle(bottomRightPoint!!, topLeftPoint!!)
    }
}
