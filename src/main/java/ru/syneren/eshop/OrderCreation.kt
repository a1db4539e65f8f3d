package ru.syneren.eshop

import kotlinx.serialization.Serializable
import ru.syneren.eshop.checkout.DeliveryType

/**
 * [personalDataFields] - Список стандартных полей для отображения на экране запроса на оформление заказа
 *
 * [availableReceivingTypes] - Список доступных типов доставки
 *
 * [courierDelivery] - Настройки курьерской доставки
 *
 * [pickup] - Настройки самовывоза
 *
 * [default] - Значения настроек оплаты по дефолту
 */
@Serializable
data class OrderCreation(
    private val personalDataFields: List<ContactField> = emptyList(),
    private val availableReceivingTypes: List<DeliveryType> = emptyList(),
    private val courierDelivery: CourierDelivery,
    private val pickup: Pickup,
    private val default: DefaultPaymentConfig = DefaultPaymentConfig()
)
