package app.model

import kotlinx.serialization.Serializable

/**
 * Запрос для подтверждения кода, полученного на почту или телефон
 *
 * @property type Тип верификации
 * @property value Значение поля, которое верифицируем. Телефон или почта
 */
@Serializable(with = SLVerifyQuerySerializer::class)
data class VerifyQuery(
    val type: VerifyType,
    val value: String
) {
    // Text form keeps the model's SL-prefixed name
    override fun toString(): String = "SLVerifyQuery(type=$type, value=$value)"
}
/**
 * SLVerifyQuery is the same type, so its serializer and toString apply under both names.
 */
typealias SLVerifyQuery = VerifyQuery
