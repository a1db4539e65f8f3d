/*
 * Mutable main-screen view state, including the loading flag and network availability.
 */
package ru.syneren.eshop.main2

interface MainViewState {

    fun setLoading(isLoading: Boolean)

    val isMenuVisible: Boolean

    var selectedIndex: Int

    var shoppingCartItemsCount: Int

    var isNetworkAvailable: Boolean

}
