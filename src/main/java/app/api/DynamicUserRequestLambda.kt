/*
 * Sets up a request builder as a GET to /dynamic/user/{userId}/ that accepts JSON, taking the user
 * id from UserIdParams2.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLQueryComponent

suspend fun DynamicUserRequestLambda(scope: HttpRequestBuilder, owner: UserIdParams2) {
	scope.url {
		// userId is escaped with encodeURLQueryComponent before it replaces the placeholder, and
		// the result is assigned as an already encoded path.
		encodedPath = "/dynamic/user/{userId}/".replace("{format}", "json")
			.replace("{userId}", owner.userId.encodeURLQueryComponent())
	}
	scope.method = HttpMethod("GET")
	scope.accept(ContentType.Application.Json)
}
