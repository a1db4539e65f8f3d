/*
 * Sets the receiver's encoded path to the static infosystems endpoint and ignores the second
 * builder.
 */
package app.api

import io.ktor.http.URLBuilder

object InfosystemsPathBuilder : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        receiver.encodedPath = "/static/infosystems/".replace("{format}", "json")
    }

}
