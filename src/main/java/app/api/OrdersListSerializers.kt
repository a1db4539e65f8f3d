/*
 * Supplies a result serializer for a list of CatalogItemWithRemains and a serializer for
 * ItemIdParams. Both come from ApiRequest getters on every property read, and the private
 * constructor allows no instances from outside the class.
 */
package app.api

import app.model.CatalogItemWithRemains
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class OrdersListSerializers private constructor() : ApiSerializers<List<CatalogItemWithRemains>, ItemIdParams> {
    override val resultSerializer: KSerializer<List<CatalogItemWithRemains>> get() = ApiRequest.getListSerializer()
    override val paramsSerializer: KSerializer<ItemIdParams> get() = ApiRequest.getStringSerializer()
}
