/*
 * Invoking this on a builder sets up the password sign-in POST. The path comes from
 * SigninPasswordUrlBlock, the body is the request's PasswordQuery encoded to JSON text, and Accept
 * is set to JSON.
 */
package app.api

import app.model.PasswordQuery
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

internal class SigninPasswordRequestBlock constructor(private val owner: ParsedEntityRequest<*, *>, private val request: RequestBodyParams2):
Function1<HttpRequestBuilder, Unit> {
	override fun invoke(builder: HttpRequestBuilder) {
		builder.
				url(
				SigninPasswordUrlBlock)
		builder.method =
						HttpMethod(
				"POST")
		// TextContent carries its own content type, so the body goes out as application/json. This
		// line reads owner.dependencies.json, so that must be set before invoke runs.
		builder.body =
				TextContent(
				owner.dependencies.json.
						encodeToString(
						PasswordQuery.
								serializer(),
								request.
								body),
								ContentType.Application.Json)
		builder.
				accept(
				ContentType.Application.Json)
	}
}
