/*
 * Returns the PayBindingSerializer object as the KSerializer for SLPayBinding values.
 */
package app.model

import kotlinx.serialization.KSerializer

class SerializerAccess {

    fun serializer() : KSerializer<SLPayBinding> {
        return PayBindingSerializer
    }
}
