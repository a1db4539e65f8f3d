/*
 * Returns DcCardSerializer as the KSerializer for DcCard through serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

object DcCardCompanion {
    fun serializer(): KSerializer<DcCard> = DcCardSerializer
}
