/*
 * Registers an online payment. sberbankRegisterLambda, built from the dependencies and the params,
 * fills the request. fetchResult decodes the answer text with PayRegisterResponseSerializer. One
 * type serves as both result and entity, and BodyParams5 serves as both params types.
 */
package app.api

import app.model.PayRegisterResponseSerializer
import app.model.SLPayRegisterSberbankResponse
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

/**
 * POST /pay/sberbank/register/: registers the online payment of an order, answers the payment page URL
 */
abstract class SberbankRegisterRequestBase :
    ApiUseCase<SLPayRegisterSberbankResponse, SLPayRegisterSberbankResponse, BodyParams5, BodyParams5>() {

    override suspend fun sendRequest(body: BodyParams5): HttpResponse =
        dependencies.client.request { sberbankRegisterLambda(dependencies, body)(this) }

    override suspend fun fetchResult(response: HttpResponse, body: BodyParams5): SLPayRegisterSberbankResponse =
        dependencies.json.decodeFromString(PayRegisterResponseSerializer, response.readText())
}
