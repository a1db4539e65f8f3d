/*
 * Immutable pair of shopping cart availability and a title string.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

data class InitialState(
    val isShoppingCartEnabled:	Boolean,
    val title:	String	)
