/*
 * Writes the fixed shops request path into the first URL builder's encoded path, replacing
 * whatever path it held.
 */
package app.api

import io.ktor.http.URLBuilder

internal object ShopRequestRoute : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, other: URLBuilder) {
        builder.encodedPath = "/static/shops/request/".replace("{format}", "json", false)
    }
}
