/*
 * Sets the Google Pay registration path on the first URL builder and ignores the second.
 */
package app.api

import io.ktor.http.URLBuilder

internal class GoogleRegisterUrlConfigurer : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.encodedPath = "/pay/sberbank/register/google/".replace("{format}", "json")
    }
}
