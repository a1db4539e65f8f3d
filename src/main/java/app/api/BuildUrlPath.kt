/*
 * Sets the catalog group query path on the first URL builder; the second builder is not read.
 */
package app.api

import io.ktor.http.URLBuilder

object BuildUrlPath : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        receiver.encodedPath = "/static/catalog/groupquery/".replace("{format}", "json")
    }

}
