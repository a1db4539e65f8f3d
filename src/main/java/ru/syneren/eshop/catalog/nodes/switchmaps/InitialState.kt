package ru.syneren.eshop.catalog.nodes.switchmaps

internal data class InitialState(
    val isShoppingCartEnabled:	Boolean,
    val title:	String	)
