/*
 * ShopRequestBase.sendRequest uses this lambda. It fills the builder as a GET asking for JSON and
 * hands itself, with its OrderUserParams, to OrderUserUrlBlock.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod

// The request of GET /dynamic/orderUser/{userId}/{orderId}/; its path comes from OrderUserUrlBlock
internal class DynamicOrderLambda(val params: OrderUserParams) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.url(OrderUserUrlBlock(this))
        builder.method = HttpMethod("GET")
        builder.accept(ContentType.Application.Json)
    }
}
