package app.api

import app.model.PayRegisterSberbankRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import ru.syneren.summer.api.ApiDependencies

// Builds the POST request that sends the Sberbank registration body as JSON.
internal fun sberbankRegisterLambda(
	dependencies: ApiDependencies,
	params: BodyParams5
): suspend HttpRequestBuilder.() -> Unit = {
	url(SberbankRegisterUrlBuilder)
	method = HttpMethod("POST")
	val outgoing = dependencies.json.encodeToString(
			PayRegisterSberbankRequest.serializer(), params.body)
	body = TextContent(outgoing, ContentType.Application.Json)
	accept(ContentType.Application.Json)
}
