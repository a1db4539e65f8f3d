/*
 * Callbacks for opening a URL and for reporting a failed add to the cart.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

interface BoardListActions{

    fun openUrl(url: String)

    fun showAddToCartError()
}
