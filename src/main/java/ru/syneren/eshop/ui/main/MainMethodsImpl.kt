package ru.syneren.eshop.ui.main

import androidx.fragment.app.Fragment
import ru.eshop.theox.R
import ru.syneren.eshop.MenuItemType
import ru.syneren.eshop.main2.MainView2
import ru.syneren.eshop.ui.ArgsScreen
import ru.syneren.eshop.ui.FragmentHost
import ru.syneren.eshop.ui.TabContainerArgs
import ru.syneren.eshop.ui.TabContainerFragment
import ru.syneren.eshop.ui.boarddetails.BoardDetailsArgs
import ru.syneren.eshop.ui.catalog.categories.CategoriesArgs
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.catalog.products.Args as ProductsArgs

/**
 * The main screen's methods: one tab (a [TabContainerFragment] with its own Cicerone) per bottom-menu section,
 * created on first use and then only shown or hidden, so every tab keeps its screens.
 */
class MainMethodsImpl(private val activity: MainActivity) : MainView2 {

    private var currentType: MenuItemType? = null

    override fun showMenuItem(menuItem: MenuItemType, switchIfCurrent: Boolean, reset: Boolean) {
        // Taken before currentType changes below; it decides the second-tap and refresh handling.
        val isCurrent = menuItem == currentType
        val fragmentManager = activity.supportFragmentManager
        val index = activity.initialState.menuItems.indexOfFirst { it.type == menuItem }
        // A section the menu lacks leaves the selected index as it was.
        if (index >= 0) activity.viewState.selectedIndex = index

        // Tabs are found by the section's name used as tag, so each section has at most one tab
        // fragment.
        var tab = fragmentManager.findFragmentByTag(menuItem.name)
        val transaction = fragmentManager.beginTransaction()
        if (tab == null) {
            val args = TabContainerArgs(menuItem)
            // Made only once per section; later calls reuse the fragment and its back stack.
            tab = args.createFragment().also { it.setArgs(args) }
            transaction.add(R.id.main_container, tab, menuItem.name)
        }
        // Hides every other visible tab. Tabs are hidden, never removed, so their screens stay.
        fragmentManager.fragments
            .filter { it is TabContainerFragment && it !== tab && !it.isHidden }
            .forEach { transaction.hide(it) }
        transaction.show(tab)
        // Committed at once, so the fragment state is current for the checks below. Allowing state
        // loss lets this run after state is saved, when the change may not be restored.
        transaction.commitNowAllowingStateLoss()
        currentType = menuItem

        val tabFragment = tab as TabContainerFragment
        if (switchIfCurrent && isCurrent) {
            // a second tap on the open tab goes back to its first screen
            activity.localCiceroneHolder.routerFor(menuItem).router.backTo(null)
        }
        // A tab without a view is skipped.
        if ((reset || !isCurrent) && tabFragment.view != null) {
            tabFragment.refreshCurrentTab()
        }
    }

    override fun refreshData() {
        currentTab()?.takeIf { it.view != null }?.refreshCurrentTab()
    }

    override fun refreshBanners() {
        (activity.supportFragmentManager.findFragmentByTag(MenuItemType.BOARD.name) as? TabContainerFragment)
            ?.takeIf { it.view != null }?.refreshCurrentTab()
    }

    override fun openItemsList(ids: List<String>, title: String) =
        openInTab(MenuItemType.CATALOG, ProductsArgs(title, null, ids, null))

    override fun openItemDetails(id: String) =
        openInTab(MenuItemType.CATALOG, CatalogItemDetailsArgs(id, emptyList(), false))

    override fun openCategory(id: String) =
        openInTab(MenuItemType.CATALOG, CategoriesArgs(null, id))

    override fun openCart() {
        activity.presenter.selectMenuItem(MenuItemType.SHOPPING_CART)
    }

    override fun openCatalogBanner(id: String) =
        openInTab(MenuItemType.CATALOG, BoardDetailsArgs(id, null, true))

    override fun openBanner(id: String) =
        openInTab(MenuItemType.BOARD, BoardDetailsArgs(id, null, false))

    /** Opens the screen of [args] in the tab of [type] (in the current tab when the menu has no such section). */
    private fun openInTab(type: MenuItemType, args: FragmentHost<*>) {
        // Nothing opens when the section is missing and no tab is current.
        val target = selectTab(type) ?: return
        // Navigates with the router of the selected tab's own Cicerone.
        activity.localCiceroneHolder.routerFor(target).router.navigateTo(ArgsScreen(args, true, true))
    }

    /** Switches to the tab of [type] (stays on the current tab when the menu has no such section). */
    private fun selectTab(type: MenuItemType): MenuItemType? {
        // Falls back to the current tab. With no tab open yet it returns null.
        val target = if (activity.initialState.menuItems.any { it.type == type }) type else currentType ?: return null
        activity.presenter.selectMenuItem(target)
        return target
    }

    private fun currentTab(): TabContainerFragment? =
        currentType?.let { activity.supportFragmentManager.findFragmentByTag(it.name) as? TabContainerFragment }
}
