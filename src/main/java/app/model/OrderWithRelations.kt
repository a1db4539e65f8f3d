package app.model

import kotlinx.serialization.Serializable

/**
 * @property createdAt Дата создания заказа Timestamp
 * @property email Адрес электронной почты
 * @property error Сообщение об ошибке при оформлении заказа
 * @property firstName Имя
 * @property id Идентифкатор заказа
 * @property lastName Фамилия
 * @property middleName Отчество
 * @property number Номер заказа
 * @property paymentType Способ оплаты
 * @property phone Номер телефона
 * @property remoteId Внешний идентификатор А реплики
 * @property status Статус заказа
 * @property updatedAt Дата последнего обновления Timestamp
 * @property userId Идентификатор пользователя
 * @property items Позиции заказа с количеством
 */
@Serializable(with = SLOrderWithRelationsSerializer::class)
data class OrderWithRelations(
        val createdAt: Long? = null,
        val email: String? = null,
        val error: String? = null,
        val firstName: String? = null,
        val id: String? = null,
        val lastName: String? = null,
        val middleName: String? = null,
        val number: String? = null,
        val paymentType: PaymentMethod? = null,
        val phone: String? = null,
        val remoteId: String? = null,
        val status: OrderStatus? = null,
        val updatedAt: Long? = null,
        val userId: String? = null,
        val delivery: OrderDelivery? = null,
        val items: List<OrderItem>? = null,
        val payment: OrderPayment? = null,
        val properties: List<PropertyValue>? = null,
        val services: SLOrderService? = null
) {
    // Text form keeps the model's SL-prefixed name
    override fun toString(): String =
        "SLOrderWithRelations(createdAt=$createdAt, email=$email, error=$error, firstName=$firstName, id=$id, " +
            "lastName=$lastName, middleName=$middleName, number=$number, paymentType=$paymentType, phone=$phone, " +
            "remoteId=$remoteId, status=$status, updatedAt=$updatedAt, userId=$userId, delivery=$delivery, " +
            "items=$items, payment=$payment, properties=$properties, services=$services)"
}
/**
 * SLOrder and ResultItem are aliases, not distinct types. A value under either name is an
 * OrderWithRelations, so equality, copy and toString come from this data class. Every field
 * defaults to null, so OrderWithRelations() is a valid order with nothing set.
 */
typealias SLOrder = OrderWithRelations
/**
 * Changing OrderWithRelations changes every use under this alias and SLOrder alike.
 */
typealias ResultItem = OrderWithRelations
