package ru.syneren.eshop.ui.cart.orderblock

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

/**
 * E-mail пользователя
 */
object UserEmailValueProperty : KProperty1<OrderBlocksState, String> by OrderBlocksState::userEmail
