/*
 * Supplies the DcCardByPhoneConfirmation serializer from a class whose constructor is private.
 */
package app.model

import kotlinx.serialization.KSerializer

class LoyaltyItemSerializers private constructor() {
    fun serializer(): KSerializer<DcCardByPhoneConfirmation> = SLDcCardByPhoneConfirmationSerializer
}
