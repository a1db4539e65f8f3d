/*
 * Calls the main presenter makes on its view: content refreshes, deep-link navigation, and showing
 * a menu item with switch and reset flags.
 */
package ru.syneren.eshop.main2

import ru.syneren.eshop.MenuItemType

interface MainView2 {

    fun refreshData()

    fun refreshBanners()

    fun openItemsList(ids: List<String>, title: String)

    fun openItemDetails(id: String)

    fun openCategory(id: String)

    fun openCart()

    fun openCatalogBanner(id: String)

    fun openBanner(id: String)

    fun showMenuItem(menuItem: MenuItemType, switchIfCurrent: Boolean, reset: Boolean)
}
