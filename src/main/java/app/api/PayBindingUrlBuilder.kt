/*
 * Sets the request path to /pay/sberbank/binding/, leaving host and query as they are.
 */
package app.api

import io.ktor.http.URLBuilder

internal object PayBindingUrlBuilder : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.encodedPath = "/pay/sberbank/binding/".replace("{format}", "json")
    }
}
