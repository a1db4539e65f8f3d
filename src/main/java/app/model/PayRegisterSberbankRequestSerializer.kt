package app.model

import kotlinx.serialization.Serializer

/**
 * Сериализатор параметров запроса на регистрацию заказа в Сбербанке
 *
 * Поля bindingId, failUrl и returnUrl необязательны, orderId обязателен.
 */
@Serializer(forClass = PayRegisterSberbankRequest::class)
object PayRegisterSberbankRequestSerializer
