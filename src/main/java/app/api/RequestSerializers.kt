/*
 * Provides the ApiSerializers pair for a call with Unit params and a ShopsResponse result. Each
 * access fetches both serializers again from BaseApiRequest.
 */
package app.api

import app.model.ShopsResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class RequestSerializers private constructor() : ApiSerializers<ShopsResponse, Unit> {

    override val paramsSerializer: KSerializer<Unit> get() = BaseApiRequest.getNullSerializer()

    override val resultSerializer: KSerializer<ShopsResponse> get() = BaseApiRequest.getEntitySerializer()

}
