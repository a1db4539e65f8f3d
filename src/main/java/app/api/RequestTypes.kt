package app.api

import app.model.SLPaymentResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

object RequestTypes : ApiSerializers<SLPaymentResponse, BodyParams9> {

    override fun getResultSerializer(): KSerializer<SLPaymentResponse> = PayRequestBase.getEntitySerializer()

    override fun getParamsSerializer(): KSerializer<BodyParams9> = PayRequestBase.getResponseSerializer()

}
