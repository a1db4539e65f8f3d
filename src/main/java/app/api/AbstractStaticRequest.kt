/*
 * Looks up one infosystem by its name. sendRequest puts the name into the path of a GET that asks
 * for JSON. fetchResult decodes the answer text into an Infosystem with the companion's
 * SLInfosystemSerializer. Subclasses choose the entity type and the outer params type.
 */
package app.api

import app.model.Infosystem
import app.model.SLInfosystemSerializer
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLQueryComponent
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers
import ru.syneren.summer.api.ApiUseCase

/**
 * GET /static/infosystembyname/{infosystemName}/: an infosystem by its name
 */
abstract class AbstractStaticRequest<TEntity, TParams> : ApiUseCase<TEntity, Infosystem, TParams, InfosystemNameParams>() {
    override suspend fun sendRequest(body: InfosystemNameParams): HttpResponse = dependencies.client.request {
        // The name is percent-encoded before it goes into the path; for example, "shops" gives
        // /static/infosystembyname/shops/.
        url { encodedPath = "/static/infosystembyname/${body.infosystemName.encodeURLQueryComponent()}/" }
        method = HttpMethod.Get
        accept(ContentType.Application.Json)
    }

    override suspend fun fetchResult(response: HttpResponse, body: InfosystemNameParams): Infosystem =
        dependencies.json.decodeFromString(resultSerializer, response.readText())

    companion object : ApiSerializers<Infosystem, InfosystemNameParams> {
        override val resultSerializer: KSerializer<Infosystem> = SLInfosystemSerializer
        override val paramsSerializer: KSerializer<InfosystemNameParams> = InfosystemNameParams.serializer()
        // Another name for resultSerializer, returning the same SLInfosystemSerializer.
        val responseSerializer: KSerializer<Infosystem> get() = resultSerializer
    }
}
typealias GoodsInfoRequest = AbstractStaticRequest<*, *>
