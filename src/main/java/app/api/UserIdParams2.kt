package app.api

import kotlinx.serialization.Serializable

@Serializable
data class UserIdParams2 constructor(
    val userId: String
) {

    // Printed under the endpoint's params class name
    override fun toString(): String = "Params(userId=" + userId + ")"

}
