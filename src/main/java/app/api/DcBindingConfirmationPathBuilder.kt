/*
 * Sets a URL builder's encoded path to the DC binding confirmation endpoint and ignores the second
 * builder argument.
 */
package app.api

import io.ktor.http.URLBuilder

object DcBindingConfirmationPathBuilder : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        receiver.encodedPath = "/dc/binding/confirmation/".replace("{format}", "json")
    }

}
typealias DcBindingConfirmationUrl = DcBindingConfirmationPathBuilder
