/*
 * A check bound to an OrderBlocksState that passes only when its entrance is not blank.
 */
package ru.syneren.eshop.checkout.delivery

internal class NonBlankCheck(
  private val owner: OrderBlocksState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !owner.entrance.isBlank()
    }
}
