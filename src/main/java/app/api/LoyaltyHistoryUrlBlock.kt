/*
 * Fills in a loyalty-card history URL. It sets the fixed path on the URL builder it receives, then
 * adds limit and offset, read from the owner's params, as query parameters on the captured request
 * builder.
 */
package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder

internal class LoyaltyHistoryUrlBlock constructor(
	private val owner: LoyaltyCardHistoryLambda,
	private val builder: HttpRequestBuilder
):
Function2<URLBuilder, URLBuilder, Unit> {
	override fun invoke(receiver: URLBuilder, it: URLBuilder) {
		receiver.encodedPath =
				"/loyalty/cloudloyalty/card/history/".replace(
								"{format}",
								"json",
								false
						)
		// Ktor's parameter adds nothing for a null value, so a null limit or offset leaves that
		// key off the query.
		builder.
				parameter(
				"limit",
				owner.params.
						limit)
		builder.
				parameter(
				"offset",
				owner.params.
						offset)
	}
}
