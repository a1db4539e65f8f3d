/*
 * A sealed base for blocks, each of which declares a weight and a divider-after flag.
 */
package ru.syneren.eshop.checkout.delivery

sealed class OrderCreationBlock2 {
    abstract val weight: Int
    abstract val dividerAfter: Boolean
}
