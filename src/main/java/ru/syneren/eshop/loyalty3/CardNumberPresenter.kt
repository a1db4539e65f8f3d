/*
 * Presenter that stores a submitted card number in the ScannedCardNumberHolder obtained from
 * Kodein, then routes back.
 */
package ru.syneren.eshop.loyalty3

import org.kodein.di.generic.instance
import ru.syneren.eshop.appKodein
import ru.syneren.eshop.presentation.BasePresenter2

class CardNumberPresenter : BasePresenter2<CardNumberViewState, CardNumberParams,
		CardNumberState, CardNumberRouter>() {

	override val initialState: CardNumberState = CardNumberState()

	private val scannedCardNumberHolder: ScannedCardNumberHolder by appKodein.instance()

	fun submitCardNumber(cardNumber: String) {
		// Written before routeBack, so the value is in place when navigation starts.
		scannedCardNumberHolder.value = cardNumber
		router.routeBack()
	}

	/**
	 * No view-state properties are bound; an empty holder is returned.
	 */
	override fun createViewState(viewState: CardNumberViewState): CardNumberViewState {
		return EmptyViewStateHolder()
	}
}
