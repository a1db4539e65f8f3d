/*
 * Supplies the response and params serializers for the goods data request. Both are taken from
 * GoodsRequest on each access, so this object keeps no copies of its own.
 */
package app.api

import kotlinx.serialization.KSerializer
import app.api.ResultSerializers
import app.model.CatalogResponse
import ru.syneren.summer.api.ApiSerializers

/**
 * Сериалайзеры для запроса получения данных о товарах
 */
object GoodsResponseFactory : ApiSerializers<CatalogResponse, CatalogRequestParams> {
    override val resultSerializer: KSerializer<CatalogResponse> get() = GoodsRequest.responseSerializer

    override val paramsSerializer: KSerializer<CatalogRequestParams> get() = GoodsRequest.paramsSerializer
}
