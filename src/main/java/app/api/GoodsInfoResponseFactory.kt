/*
 * Supplies the serializer pair for the request for extended goods data from the information
 * system. Both values are delegated to GoodsInfoRequest and read again on each access rather than
 * stored here.
 */
package app.api

import kotlinx.serialization.KSerializer
import app.api.ResultSerializers
import app.model.Infosystem
import ru.syneren.summer.api.ApiSerializers

/**
 * Сериалайзер для расширенных данных о товаре из информационной системы
 */
object GoodsInfoResponseFactory : ApiSerializers<Infosystem, InfosystemNameParams> {
    override val resultSerializer: KSerializer<Infosystem> get() =
            GoodsInfoRequest.responseSerializer

    override val paramsSerializer: KSerializer<InfosystemNameParams> get() = GoodsInfoRequest.paramsSerializer
}
