/*
 * Invoking this on a builder sets up a JSON GET. The URL comes from InfosystemItemUrlLambda, which
 * receives this block and its InfosystemItemParams, followed by the method and Accept header.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

internal class InfosystemsItemsRequestBlock constructor(
	val params: InfosystemItemParams
):
Function1<HttpRequestBuilder, Unit> {
	override fun invoke(builder: HttpRequestBuilder) {
		builder.
				url(
				InfosystemItemUrlLambda(
				this))
		// HttpMethod compares by value, so this equals HttpMethod.Get.
		builder.method =
						HttpMethod(
				"GET")
		builder.
				accept(
				ContentType.Application.Json)
	}
}
internal typealias InfosystemItemRequest = InfosystemsItemsRequestBlock
