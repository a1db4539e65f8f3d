/*
 * Holds a lat/lon pair of Floats. A companion writeSelf encodes lat at index 0 and then lon at
 * index 1 into a structure the caller has already begun.
 */
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class SLPoint(
    val lat:Float,
    val lon:Float
) {
    companion object
}
typealias Point = SLPoint

 fun SLPoint.Companion.writeSelf(self: SLPoint, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    output.encodeFloatElement(serialDesc, 0, self.lat)
    output.encodeFloatElement(serialDesc, 1, self.lon)
}
