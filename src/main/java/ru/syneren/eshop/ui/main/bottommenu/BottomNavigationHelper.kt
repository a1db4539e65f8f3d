package ru.syneren.eshop.ui.main.bottommenu

import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationHelper {
    /**
     * Marks the item at [index] selected without running its click listener (the selection comes from the
     * presenter). The shopping cart item ([shoppingCartIndex], -1 when the menu has none) carries the cart badge,
     * which stays as it is.
     */
    fun setSelection(menuView: BottomNavigationView, shoppingCartIndex: Int, index: Int) {
        // An index outside the menu, such as -1, is ignored instead of throwing.
        if (index < 0 || index >= menuView.menu.size()) return
        menuView.menu.getItem(index).isChecked = true
    }
}
