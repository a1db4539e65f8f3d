/*
 * Supplies the serializer for a list of ShopWithRelations and the serializer for
 * QueryShopsSearchParams. It reads ListApiRequest.listSerializer and
 * ListApiRequest.pagingSerializer on each access, and its private constructor blocks instances
 * from outside.
 */
package app.api

import app.model.ShopWithRelations
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

class UserListRequestFactory private constructor() :
    ApiSerializers<List<ShopWithRelations>, QueryShopsSearchParams> {
    override val resultSerializer: KSerializer<List<ShopWithRelations>> get() = ListApiRequest.listSerializer
    override val paramsSerializer: KSerializer<QueryShopsSearchParams> get() = ListApiRequest.pagingSerializer
}
