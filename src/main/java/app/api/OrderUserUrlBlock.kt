/*
 * Builds the path for one user's order by putting the owner's userId and orderId into a template,
 * each URL-encoded first.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLQueryComponent

internal class OrderUserUrlBlock constructor(private val owner: DynamicOrderLambda):
Function2<URLBuilder, URLBuilder, Unit> {
	override fun invoke(receiver: URLBuilder, it: URLBuilder) {
		// For example, userId 42 and orderId 7 give /dynamic/orderUser/42/7/. The template has no
		// {format}, so that first replace leaves it unchanged.
		receiver.encodedPath =
				"/dynamic/orderUser/{userId}/{orderId}/"
				.replace(
						"{format}",
						"json",
						false
				)
				.replace(
				"{orderId}",
				owner.params.
						orderId.encodeURLQueryComponent(),
				false
				)
				.replace(
				"{userId}",
				owner.params.
						userId.encodeURLQueryComponent(),
				false
				)
	}
}
