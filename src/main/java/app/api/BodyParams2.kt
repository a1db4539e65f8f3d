package app.api

import app.model.ConfirmationQuery
import kotlinx.serialization.Serializable

/**
 * Параметры для методов, где есть только body
 */
@Serializable
data class BodyParams2(
    val body: ConfirmationQuery
) {

    /**
     * Prints "Params" instead of the class name.
     */
    override fun toString(): String = "Params(body=$body)"

}
/**
 * The same type under a name specific to this use.
 */
typealias SigninCodeConfirmationParams = BodyParams2
