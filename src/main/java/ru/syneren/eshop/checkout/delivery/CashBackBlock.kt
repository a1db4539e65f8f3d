/*
 * Holds a cash-back block for order creation: display text, a percentage, a divider flag and a
 * weight. Two blocks are equal when all four fields match.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
class CashBackBlock(
    val text: String = "",
    val cashBackPercent: Int,
    override val dividerAfter: Boolean = false,
    override val weight: Int = 0
) : OrderCreationBlock() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashBackBlock) return false

        if (text != other.text) return false
        if (cashBackPercent != other.cashBackPercent) return false
        if (dividerAfter != other.dividerAfter) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Combines the fields with the 31 multiplier. For example, text "" (hash 0), percent 5,
     * divider true and weight 2 give 5, then 156, then 4838.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + cashBackPercent
        result = 31 * result + (if (dividerAfter) 1 else 0)
        result = 31 * result + weight
        return result
    }

    override fun toString(): String {
        return "CashBack(text=$text, cashBackPercent=$cashBackPercent, dividerAfter=$dividerAfter, weight=$weight)"
    }

    companion object {
    }
}
