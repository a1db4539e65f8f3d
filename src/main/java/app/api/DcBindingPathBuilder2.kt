/*
 * URL builder callback that sets the encoded path to /dc/binding/, ignoring its second argument;
 * it is also aliased as DeleteDcBindingUrl.
 */
package app.api

import io.ktor.http.URLBuilder

object DcBindingPathBuilder2: Function2<URLBuilder,URLBuilder,Unit> {
    override fun invoke(receiver: URLBuilder, it: URLBuilder) {
        // The path has no {format} placeholder, so the replace leaves it as is.
        receiver.encodedPath = "/dc/binding/".replace("{format}","json",false)
        return
    }

}
typealias DeleteDcBindingUrl = DcBindingPathBuilder2
