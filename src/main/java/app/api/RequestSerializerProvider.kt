package app.api

import app.model.CloudLoyaltyHistoryResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class RequestSerializerProvider private constructor(): ApiSerializers<CloudLoyaltyHistoryResponse, PagingParams> {
    override val paramsSerializer:KSerializer<PagingParams>
        get() = PayRequestBase2.paramsSerializer
    override val resultSerializer:KSerializer<CloudLoyaltyHistoryResponse>
        get() = PayRequestBase2.entitySerializer
}
