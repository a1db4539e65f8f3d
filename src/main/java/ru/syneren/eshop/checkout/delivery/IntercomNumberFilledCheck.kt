/*
 * Returns true when the wrapped state's intercom number contains any non-whitespace character.
 */
package ru.syneren.eshop.checkout.delivery

internal class IntercomNumberFilledCheck(private val block: OrderBlocksState) : Function0<Boolean> {
  override fun invoke(): Boolean = !block.intercomNumber.isBlank()
}
