/*
 * Groups the order configuration, the receiving details and a cashback that may be null.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.ReceivingInfo

data class OrderCreation(val configuration: OrderCreationConfiguration, val receivingInfo: ReceivingInfo, val cashBack: Float?)
