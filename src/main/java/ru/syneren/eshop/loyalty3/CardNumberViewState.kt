/*
 * Empty view-state interface; CardNumberPresenter returns an EmptyViewStateHolder for it.
 */
package ru.syneren.eshop.loyalty3

interface CardNumberViewState
