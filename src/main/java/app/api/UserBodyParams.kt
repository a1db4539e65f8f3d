package app.api

import app.model.Communication
import kotlinx.serialization.Serializable

/**
 * Параметры для методов, где есть и body, и параметры пути
 */
@Serializable
data class UserBodyParams(
    val userId: String,
    val body: Communication
) {

    /**
     * Prints "Params" instead of the class name, with userId as it is.
     */
    override fun toString(): String = "Params(userId=$userId, body=$body)"

}
