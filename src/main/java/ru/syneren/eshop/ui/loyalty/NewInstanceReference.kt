/*
 * A function object that creates a new ScanDiscountNumberFragment on every call.
 */
package ru.syneren.eshop.ui.loyalty

internal object NewInstanceReference : () -> ScanDiscountNumberFragment {
    override fun invoke() = ScanDiscountNumberFragment()
}
