/*
 * Configures a Ktor request for the card-binding phone confirmation call: it sets the path from
 * the URL builder object, uses POST, sends the params body as JSON text and adds a JSON Accept
 * header.
 */
package app.api

import app.model.DcPhoneConfirmationBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent

internal class DcBindingPhoneConfirmationLambda(
  private val request: DcPhoneConfirmationRequest,
  private val params: DcPhoneConfirmationParams
) : suspend (HttpRequestBuilder) -> Unit {
  override suspend fun invoke(builder: HttpRequestBuilder) {
    builder.url(DcPhoneConfirmationUrlBuilder)
    builder.method = HttpMethod("POST")
    // Encoding goes through the dependencies' shared Json, so its settings apply to this body.
    builder.body = TextContent(
      request.dependencies.json.encodeToString(DcPhoneConfirmationBody.serializer(), params.body),
      ContentType.Application.Json
    )
    builder.accept(ContentType.Application.Json)
  }
}
