/*
 * Has a private constructor, and an instance method returns the shared DcBindingRequestSerializer
 * object.
 */
package app.model

import kotlinx.serialization.KSerializer

class CatalogPayloadSerializerFactory private constructor() {
    fun serializer(): KSerializer<DcBindingRequest> = DcBindingRequestSerializer
}
