/*
 * Passes when OrderBlocksState.isPhoneValid accepts the current user phone.
 */
package ru.syneren.eshop.checkout.delivery

internal class UserPhoneValidityCheck(private val owner: OrderBlocksState) : () -> Boolean {

    override fun invoke(): Boolean = owner.isPhoneValid(owner.getUserPhone())

}
