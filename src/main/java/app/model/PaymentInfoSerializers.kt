/*
 * Supplies the SLSignupQuery serializer from a class whose constructor is private.
 */
package app.model

import kotlinx.serialization.KSerializer

class PaymentInfoSerializers private constructor() {
    fun serializer(): KSerializer<SLSignupQuery> = SLSignupQuerySerializer
}
