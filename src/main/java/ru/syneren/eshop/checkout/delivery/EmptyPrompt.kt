/*
 * Stateless closing block with zero weight and no divider after it.
 */
package ru.syneren.eshop.checkout.delivery

object EmptyPrompt : OrderCreationBlock() {
    override val weight: Int = 0
    override val dividerAfter: Boolean = false
}
