/*
 * Sets the sign-in path on a URL builder; being a stateless object, it can be shared by every
 * request.
 */
package app.api

import io.ktor.http.URLBuilder

internal object SigninPasswordUrlBlock :
Function2<URLBuilder, URLBuilder, Unit> {
	override fun invoke(receiver: URLBuilder, it: URLBuilder) {
		receiver.encodedPath =
				"/auth/signin/password/".replace(
								"{format}",
								"json",
								false
						)
	}
}
