package ru.syneren.eshop

/**
 * Also reachable as DetailsField; both names denote this same enum.
 */
enum class OrderField {
  ADDRESS, STATUS, TIME, PAYMENT_TYPE
}

/** The order fields shown on the order details screen (configuration: shoppingCart.orderViewFields). */
typealias DetailsField = OrderField
