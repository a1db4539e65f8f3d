package app.api

import kotlinx.serialization.KSerializer
import app.api.ResultSerializers
import app.model.Infosystem

/**
 * Сериалайзер для расширенных данных о товаре из информационной системы
 */
object GoodsInfoResponseFactory : ResultSerializers<Infosystem, InfosystemNameParams> {
    override fun getResultSerializer(): KSerializer<Infosystem> =
            GoodsInfoRequest.responseSerializer

    override fun getParamsSerializer(): KSerializer<InfosystemNameParams> = GoodsInfoRequest.paramsSerializer
}
