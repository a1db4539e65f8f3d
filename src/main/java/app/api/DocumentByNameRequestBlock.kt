/*
 * Invoking this on a builder sets up a JSON GET in three steps. It sets the URL through
 * DocumentsBodyUrlLambda, which receives this block and so its DocumentNameParams. It then sets
 * the method and the Accept header.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class DocumentByNameRequestBlock constructor(
	val params: DocumentNameParams
):
Function1<HttpRequestBuilder, Unit> {
	override fun invoke(builder: HttpRequestBuilder) {
		builder.
				url(
				DocumentsBodyUrlLambda(
				this))
		builder.method =
						HttpMethod(
				"GET")
		builder.
				accept(
				ContentType.Application.Json)
	}
}
internal typealias DocumentBodyRequest = DocumentByNameRequestBlock
