package ru.syneren.eshop.loyalty3

/**
 * Empty implementation of [CardNumberViewState]
 */
class EmptyViewStateHolder : CardNumberViewState
