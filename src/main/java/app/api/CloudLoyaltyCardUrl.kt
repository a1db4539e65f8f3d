/*
 * Sets the request path for the cloud loyalty card endpoint and ignores the second URL builder.
 */
package app.api

import io.ktor.http.URLBuilder

object CloudLoyaltyCardUrl : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        params: URLBuilder
    ) {
        builder.encodedPath = "/loyalty/cloudloyalty/card/".replace("{format}", "json")
    }
}
