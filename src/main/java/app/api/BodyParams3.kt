/*
 * Serializable wrapper holding one VerifyQuery as body; toString prints it as Params(body=...).
 */
package app.api

import app.model.VerifyQuery

@kotlinx.serialization.Serializable
data class BodyParams3(val body: VerifyQuery) {
    override fun toString(): String {
        return "Params(body=$body)"
    }
}
typealias VerifyCommunicationParams = BodyParams3
