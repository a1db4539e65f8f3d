/*
 * Serializable params that pair a user id with an SLUserWithRelations body, written under "userId"
 * and "body". toString prints both fields.
 */
package app.api

import app.model.SLUserWithRelations
import app.model.SLUserWithRelationsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBodyParams2(@SerialName("userId") val userId: String,
    @SerialName("body") @Serializable(with = SLUserWithRelationsSerializer::class) val body: SLUserWithRelations) {

    override fun toString(): String = "Params(userId=$userId, body=$body)"

}
