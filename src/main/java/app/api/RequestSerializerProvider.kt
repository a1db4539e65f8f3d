/*
 * Supplies the serializers for a paged loyalty history call: PagingParams for the parameters and
 * CloudLoyaltyHistoryResponse for the result, obtained on each property read. The class cannot be
 * instantiated from outside.
 */
package app.api

import app.model.CloudLoyaltyHistoryResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class RequestSerializerProvider private constructor(): ApiSerializers<CloudLoyaltyHistoryResponse, PagingParams> {
    override val paramsSerializer:KSerializer<PagingParams>
        get() = PagingParams.serializer()
    override val resultSerializer:KSerializer<CloudLoyaltyHistoryResponse>
        get() = CloudLoyaltyHistoryResponse.serializer()
}
