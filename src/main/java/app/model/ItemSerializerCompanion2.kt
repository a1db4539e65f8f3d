/*
 * Returns the existing DcBindingByPhoneRequestSerializer through a singleton's serializer
 * function.
 */
package app.model

import kotlinx.serialization.KSerializer

object ItemSerializerCompanion2 {
    fun serializer(): KSerializer<DcBindingByPhoneRequest> = DcBindingByPhoneRequestSerializer
}
