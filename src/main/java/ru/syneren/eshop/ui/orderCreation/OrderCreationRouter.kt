/*
 * Turns the checkout form's navigation actions into router calls on the fragment. Payment method
 * choice, order payment and catalog item details are each pushed as an ArgsFragmentFeature, and
 * closing goes back through the router.
 */
package ru.syneren.eshop.ui.orderCreation

import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.form.PaymentOrderActions
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.pay.PayArgs
import ru.syneren.eshop.ui.payment.PaymentMethodArgs

class OrderCreationRouter(val fragment: OrderCreationFragment): PaymentOrderActions {
    override fun openPaymentMethods(orderFields: OrderFields, paymentTypes: List<PaymentMethodType>) {
        // The same two true flags are passed for every screen opened here, so a new destination
        // should follow the same pattern.
        fragment.router.navigateTo(ArgsFragmentFeature(PaymentMethodArgs(orderFields, paymentTypes), true, true))
    }

    override fun openOrderPayment(orderUrl: String) {
        fragment.router.navigateTo(ArgsFragmentFeature(PayArgs(orderUrl), true, true))
    }



    override fun openCatalogItem(catalogItemId: String) {
        // Item details open with an empty list and the flag set to true.
        fragment.router.navigateTo(ArgsFragmentFeature(CatalogItemDetailsArgs(catalogItemId, emptyList(), true), true, true))
    }

    override fun closeOrderCreation() {
        fragment.router.backTo(null)
    }
}
