/*
 * Immutable holder for the main screen's configured menu items, which the presenter returns as its
 * state.
 */
package ru.syneren.eshop.main2

import ru.syneren.eshop.MenuItem2

data class InitialState(
        val menuItems: List<MenuItem2>
)
