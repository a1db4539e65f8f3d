/*
 * Sets the receiver's encoded path to the DC binding endpoint and ignores the second builder.
 */
package app.api

import io.ktor.http.URLBuilder

object DcBindingPathBuilder : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        receiver.encodedPath = "/dc/binding/".replace("{format}", "json")
    }

}
