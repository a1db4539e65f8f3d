/*
 * Property reference to OrderBlocksState.userEmail, passed to the changes check for ContactsBlock.
 */
package ru.syneren.eshop.ui.checkout.orderform

import ru.syneren.eshop.checkout.delivery.OrderBlocksState

internal val UserEmailProperty = OrderBlocksState::userEmail
