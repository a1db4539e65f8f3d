/*
 * Sets the request path for one user's dynamic orders.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class DynamicOrderUserUrlBuilder(
    private val params: UserIdParams
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        // The userId is encoded before it fills the placeholder, so userId 42 gives
        // /dynamic/orderUser/42/.
        p1.encodedPath = "/dynamic/orderUser/{userId}/".replace("{format}", "json")
            .replace(
                "{userId}",
                params.userId.encodeURLQueryComponent()
            )
    }
}
