package ru.syneren.eshop.loyalty3

import org.kodein.di.erased.instance
import ru.syneren.eshop.appKodein
import ru.syneren.eshop.presentation.BasePresenter2

class CardNumberPresenter : BasePresenter2<CardNumberViewState, CardNumberParams,
		CardNumberState, CardNumberRouter>() {

	override val state: CardNumberState = CardNumberState()

	private val scannedCardNumberHolder: ScannedCardNumberHolder by appKodein.instance()

	fun submitCardNumber(cardNumber: String) {
		scannedCardNumberHolder.a(cardNumber)
		router.routeBack()
	}

	override fun reduceViewState(viewState: CardNumberViewState): CardNumberViewState {
		return EmptyViewStateHolder()
	}
}
