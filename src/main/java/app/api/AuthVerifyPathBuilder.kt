package app.api

import io.ktor.http.URLBuilder

// Sets the request path of the communication verification endpoint.
internal fun URLBuilder.AuthVerifyPathBuilder(url: URLBuilder) {
    // The path has no {format} placeholder, so replace leaves it unchanged.
    encodedPath = "/auth/verify/communication/".replace("{format}", "json")
}
