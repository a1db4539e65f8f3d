/*
 * Builds the per-user communication path from the user id held in the given body params.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

class DynamicUserCommunicationUrl(private val request: UserBodyParams) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        params: URLBuilder
    ) {
        // The user id is percent-encoded before it takes the place of the {userId} placeholder.
        builder.encodedPath = "/dynamic/user/{userId}/communication/".replace("{format}", "json")
            .replace("{userId}", request.userId.encodeURLQueryComponent())
    }
}
