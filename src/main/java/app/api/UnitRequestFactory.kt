package app.api

import kotlinx.serialization.KSerializer
import app.api.ResultSerializers

/**
 * Сериализаторы для запросов, не возвращающих данных
 */
object UnitRequestFactory : ResultSerializers<Unit, BodyParams6> {
    override fun getResultSerializer(): KSerializer<Unit> = ApiRequestBase.unitSerializer

    override fun getParamsSerializer(): KSerializer<BodyParams6> = ApiRequestBase.errorSerializer
}
