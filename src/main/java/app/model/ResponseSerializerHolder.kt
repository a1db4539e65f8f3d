/*
 * Gives public callers the internal ConfirmationQuerySerializer as a KSerializer for
 * ConfirmationQuery.
 */
package app.model

import kotlinx.serialization.KSerializer

object ResponseSerializerHolder {
    fun serializer(): KSerializer<ConfirmationQuery> {
        return ConfirmationQuerySerializer
    }
}
