/*
 * Binds cardMask to the given view state's property, passing the presenter's mask as initial
 * value.
 */
package ru.syneren.eshop.loyalty3

class CardMaskViewStateImpl internal constructor(presenter: CardMaskPresenter, viewState: CardMaskViewState) : CardMaskViewState {

    override var cardMask by presenter.bindProperty(viewState::cardMask, presenter.cardMask)
}
