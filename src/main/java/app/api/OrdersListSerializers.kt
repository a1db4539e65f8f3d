package app.api

import app.model.CatalogItemWithRemains
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class OrdersListSerializers private constructor() : ApiSerializers<List<CatalogItemWithRemains>, ItemIdParams> {
    override fun getResultSerializer(): KSerializer<List<CatalogItemWithRemains>> = ApiRequest.getListSerializer()
    override fun getParamsSerializer(): KSerializer<ItemIdParams> = ApiRequest.getStringSerializer()
}
