/*
 * An order-creation block with weight 0 and no divider after it, held as a single instance.
 */
package ru.syneren.eshop.checkout.delivery

object EmptyBlock : OrderCreationBlock() {
    override val weight get() = DEFAULT_WEIGHT

    override val dividerAfter get() = DEFAULT_DIVIDER_AFTER

    private const val DEFAULT_WEIGHT = 0
    private const val DEFAULT_DIVIDER_AFTER = false
}
