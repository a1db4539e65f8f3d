/*
 * Sets the request path for the dc binding request endpoint and ignores the second URL builder.
 */
package app.api

import io.ktor.http.URLBuilder

object DcBindingRequestUrl : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        params: URLBuilder
    ) {
        builder.encodedPath = "/dc/binding/request/".replace("{format}", "json")
    }
}
