package app.api

import app.model.ShopWithRelations
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class UserListRequestFactory private constructor() :
    ApiSerializers<List<ShopWithRelations>, QueryShopsSearchParams> {
    override fun getResultSerializer(): KSerializer<List<ShopWithRelations>> = ListApiRequest.listSerializer()
    override fun getParamsSerializer(): KSerializer<QueryShopsSearchParams> = ListApiRequest.pagingSerializer()
}
