/*
 * No-argument callback that asks the fragment's presenter to refresh, looking the presenter up at
 * each call.
 */
package ru.syneren.eshop.ui.catalog.products

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class ReloadLambda(private val fragment: ProductsFragment) : () -> Unit {
    override inline fun invoke() {
        fragment.presenter.refresh()
    }
}
