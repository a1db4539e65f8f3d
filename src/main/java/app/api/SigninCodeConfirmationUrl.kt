/*
 * Sets the request path for sign-in code confirmation and does not use the second URL builder.
 */
package app.api

import io.ktor.http.URLBuilder

object SigninCodeConfirmationUrl : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        params: URLBuilder
    ) {
        builder.encodedPath = "/auth/signin/code/confirmation/".replace("{format}", "json")
    }
}
