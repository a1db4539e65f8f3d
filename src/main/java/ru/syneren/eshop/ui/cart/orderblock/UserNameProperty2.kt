package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

/**
 * Имя пользователя
 */
object UserNameProperty2 : KProperty1<OrderBlocksState, String> by OrderBlocksState::userName
