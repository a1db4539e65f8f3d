/*
 * Presenter holding one card mask; save passes it to the router and reset clears it, with the
 * router typed as CardMaskView.
 */
package ru.syneren.eshop.loyalty3

import ru.syneren.eshop.presentation.BasePresenter2
import app.model.SLDcCardMask

class CardMaskPresenter(internal val cardMask: SLDcCardMask) :
	BasePresenter2<CardMaskViewState, CardMaskPresenterState,
			CardMaskState, CardMaskView>() {

	override val initialState: CardMaskState =
		CardMaskState()

	fun saveCardMask() {
		router.setCardMask(cardMask)
	}

	fun resetCardMask() {
		router.clear()
	}

	/**
	 * The view state binds cardMask through this presenter, seeded from its mask.
	 */
	override fun createViewState(viewState: CardMaskViewState): CardMaskViewState = CardMaskViewStateImpl(this,
		viewState)
}
