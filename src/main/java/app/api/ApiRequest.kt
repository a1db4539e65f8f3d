/*
 * Fetches the catalog items related to one item id as a list of CatalogItemWithRemains.
 * sendRequest lets CatalogItemsRequestContinuation fill the request from the params and the
 * builder. fetchResult decodes the answer text with a list serializer over
 * CatalogItemWithRemainsSerializer. The companion also has a parse step in continuation form,
 * which decodes the string stored in a CatalogParseContinuation instead of reading the response.
 */
package app.api

import app.model.CatalogItemWithRemains
import app.model.CatalogItemWithRemainsSerializer
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiSerializers
import ru.syneren.summer.api.ApiUseCase

/**
 * GET /static/catalog/items/{itemId}/contiguous/: the variants of an item, or the main item of a variant
 */
abstract class ApiRequest :
    ApiUseCase<List<CatalogItemWithRemains>, List<CatalogItemWithRemains>, ItemIdParams, ItemIdParams>() {
    override suspend fun sendRequest(body: ItemIdParams): HttpResponse =
        dependencies.client.request { CatalogItemsRequestContinuation(body, this)() }

    override suspend fun fetchResult(response: HttpResponse, body: ItemIdParams): List<CatalogItemWithRemains> =
        dependencies.json.decodeFromString(resultSerializer, response.readText())

    companion object : ApiSerializers<List<CatalogItemWithRemains>, ItemIdParams> {
        // A JSON array of items decodes to a List, so an empty array gives an empty list.
        override val resultSerializer: KSerializer<List<CatalogItemWithRemains>> =
            ListSerializer(CatalogItemWithRemainsSerializer)
        override val paramsSerializer: KSerializer<ItemIdParams> = ItemIdParams.serializer()

        // Getters for the two serializers the companion already holds, resultSerializer and
        // paramsSerializer.
        fun getListSerializer(): KSerializer<List<CatalogItemWithRemains>> = resultSerializer

        fun getStringSerializer(): KSerializer<ItemIdParams> = paramsSerializer

        /** The parse step resumed by [CatalogParseContinuation]: decodes the response text it was resumed with. */
        internal fun parseSuspendImpl(
            request: ApiRequest,
            response: HttpResponse?,
            params: ItemIdParams?,
            continuation: CatalogParseContinuation
        ): Any? = request.dependencies.json.decodeFromString(resultSerializer, continuation.result.getOrThrow() as String)
    }
}
typealias CatalogItemsWithRemainsRequest = ApiRequest
