package app.api

import kotlinx.serialization.KSerializer
import app.api.ResultSerializers
import app.model.CatalogResponse

/**
 * Сериалайзеры для запроса получения данных о товарах
 */
object GoodsResponseFactory : ResultSerializers<CatalogResponse, DcCard> {
    override fun getResultSerializer(): KSerializer<CatalogResponse> = GoodsRequest.responseSerializer

    override fun getParamsSerializer(): KSerializer<DcCard> = GoodsRequest.paramsSerializer
}
