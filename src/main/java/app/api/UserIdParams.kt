package app.api

import kotlinx.serialization.Serializable

/**
 * Параметры для методов, где нет body, но есть параметры пути
 */
@Serializable
data class UserIdParams(
    val userId: String
) {

    /**
     * Prints "Params" instead of the class name, with userId as it is.
     */
    override fun toString(): String = "Params(userId=$userId)"

}
