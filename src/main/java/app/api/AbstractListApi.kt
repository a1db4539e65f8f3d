/*
 * Fetches the static infosystems list. sendRequest lets GetStaticInfosystemsRequest fill in the
 * request builder. fetchResult reads the whole response body as text and decodes it into a list of
 * Infosystem, using a serializer kept in the companion. The Unit params carry nothing into either
 * step.
 */
package app.api

import app.model.Infosystem
import app.model.SLInfosystemSerializer
import io.ktor.client.call.call
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiUseCase

abstract class AbstractListApi<TEntity, TParams> : ApiUseCase<TEntity, List<Infosystem>, TParams, Unit>() {
    override suspend fun sendRequest(
        params: Unit
    ): HttpResponse {
        return dependencies.client.request<HttpResponse> {
            GetStaticInfosystemsRequest()(this)
        }
    }

    override suspend fun fetchResult(
        response: HttpResponse,
        params: Unit
    ): List<Infosystem> {
        val text =
            response.readText()
        // A JSON array of n items gives n Infosystem values and an empty array gives an empty
        // list. Text that is not a matching array makes decodeFromString throw.
        return dependencies.json.decodeFromString(
            Companion.getListSerializer(), text
        )
    }

    companion object {
        // Unit params are sent without a body, so there is no serializer
        private val paramsSerializer: KSerializer<Unit>? = null
        private val listSerializer: KSerializer<List<Infosystem>> =
            ListSerializer(SLInfosystemSerializer)

        fun getParamsSerializer(): KSerializer<Unit>? {
            return paramsSerializer
        }

        fun getListSerializer(): KSerializer<List<Infosystem>> {
            return listSerializer
        }
    }
}
