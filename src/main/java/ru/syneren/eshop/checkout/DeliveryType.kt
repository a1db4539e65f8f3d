/*
 * Lists the ways an order can be received: courier delivery, pickup, or UNDEFINED.
 */
package ru.syneren.eshop.checkout

enum class DeliveryType {
    COURIER_DELIVERY,
    PICKUP,
    UNDEFINED

}
