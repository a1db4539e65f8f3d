package ru.syneren.eshop.recommendations2

/**
 * Only field: whether the configured menu contains the shopping cart.
 */
data class InitialState(val isShoppingCartEnabled: Boolean)

/** The recommendations screen names its initial state so */
typealias RecommendationsState = InitialState
