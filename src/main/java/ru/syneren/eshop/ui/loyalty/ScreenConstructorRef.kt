/*
 * Factory object that builds a fresh ConfirmCodeFragment on each call; ConfirmCodeArgs uses it as
 * its constructor.
 */
package ru.syneren.eshop.ui.loyalty

internal object ScreenConstructorRef : () -> ConfirmCodeFragment {

    override fun invoke(): ConfirmCodeFragment = ConfirmCodeFragment()
}
