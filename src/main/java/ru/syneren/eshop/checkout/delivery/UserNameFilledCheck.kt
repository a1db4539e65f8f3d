/*
 * Passes only when the user name has at least one non-whitespace character.
 */
package ru.syneren.eshop.checkout.delivery

internal class UserNameFilledCheck(private val owner: OrderBlocksState) : () -> Boolean {

    override fun invoke(): Boolean = owner.getUserName().isNotBlank()

}
