/*
 * Supplies DcCardSerializer as the serializer for DcCard responses.
 */
package app.api

import app.model.DcCard
import app.model.DcCardSerializer
import kotlinx.serialization.KSerializer

internal object ResponseSerializers {

    fun responseSerializer(): KSerializer<DcCard> = DcCardSerializer
}
