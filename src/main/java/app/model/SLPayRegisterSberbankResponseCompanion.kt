/*
 * Returns PayRegisterResponseSerializer as the serializer for SLPayRegisterSberbankResponse, and
 * the class's constructor is private.
 */
package app.model

import kotlinx.serialization.KSerializer

class SLPayRegisterSberbankResponseCompanion private constructor() {
    fun serializer(): KSerializer<SLPayRegisterSberbankResponse> =
            PayRegisterResponseSerializer
}
