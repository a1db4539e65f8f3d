/*
 * Serializers for requests that return no data, both read from ApiRequestBase on each access. The
 * params serializer is its errorSerializer value.
 */
package app.api

import kotlinx.serialization.KSerializer
import app.api.ResultSerializers
import ru.syneren.summer.api.ApiSerializers

/**
 * Сериализаторы для запросов, не возвращающих данных
 */
object UnitRequestFactory : ApiSerializers<Unit, BodyParams6> {
    override val resultSerializer: KSerializer<Unit> get() = ApiRequestBase.unitSerializer

    override val paramsSerializer: KSerializer<BodyParams6> get() = ApiRequestBase.errorSerializer
}
