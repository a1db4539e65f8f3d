/*
 * An empty interface, also reachable under the OrderDetailsAction alias.
 */
package ru.syneren.eshop.presentation.shoppingCart

interface OrderDetailsEvents
typealias OrderDetailsAction = OrderDetailsEvents
