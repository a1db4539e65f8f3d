/*
 * Wraps the sign-up query as the request body, serialized with SLSignupQuerySerializer.
 */
package app.api

import app.model.SLSignupQuery
import app.model.SLSignupQuerySerializer
import kotlinx.serialization.Serializable

@Serializable
data class BodyParams8(@Serializable(with = SLSignupQuerySerializer::class) val body: SLSignupQuery) {

    /**
     * Prints as Params(body=...) rather than under the class name.
     */
    override fun toString(): String = "Params(body=$body)"

}
typealias SignupPasswordParams = BodyParams8
