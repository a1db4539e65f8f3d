/*
 * Serializable wrapper around a PasswordQuery body, also usable under the alias
 * SignInRequestParams.
 */
package app.api

import app.model.PasswordQuery
import kotlinx.serialization.Serializable

@Serializable
data class RequestBodyParams2(val body: PasswordQuery) {
	override fun toString(): String = "Params(body=$body)"
}
typealias SignInRequestParams = RequestBodyParams2
