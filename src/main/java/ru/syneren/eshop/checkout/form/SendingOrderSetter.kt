/*
 * Writes the sending-order flag into the checkout presenter's view state, fitting
 * OrderCreationPresenter's setSendingOrder parameter.
 */
package ru.syneren.eshop.checkout.form

class SendingOrderSetter(
    private val presenter: CheckoutPresenter
) : (Boolean) -> Unit {

    override fun invoke(canSend: Boolean) {
        presenter.viewState.isSendingOrder = canSend
    }

}
