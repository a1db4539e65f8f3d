/*
 * Bundles four boolean flags: search visibility, single-item adding, parent status and shopping
 * cart availability.
 */
package ru.syneren.eshop.presentation.catalog

data class InitialState2(val isSearchVisible: Boolean,
                        val isOnlyOneItemAdd: Boolean,
                        val isParent: Boolean,
                        val isShoppingCartEnabled: Boolean)
