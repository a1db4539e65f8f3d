/*
 * Factory that Args passes to FragmentHost; each call returns a new ProductsFragment.
 */
package ru.syneren.eshop.ui.catalog.products

@Suppress("ClassName")
internal object ProductsFragmentConstructorRef : () -> ProductsFragment {
    override inline fun invoke(): ProductsFragment = ProductsFragment()
}
