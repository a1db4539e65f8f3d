/*
 * Sets a URL builder's encoded path to the DC binding endpoint and puts the request's card number
 * into the path template.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class BindingPathBuilder(private val request: DcBindingRequestLambda) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        setBindingPath(receiver, it)
    }

    fun setBindingPath(receiver: URLBuilder, it: URLBuilder) {
        // Only the receiver builder is changed, and the card number is query-component encoded
        // before it is substituted.
        receiver.encodedPath = "/dc/binding/{cardNumber}/".replace("{format}", "json")
                .replace("{cardNumber}", request.params.cardNumber.encodeURLQueryComponent())
    }

}
