/*
 * Phone entry view state whose loading and validity flags are bound through the presenter to the
 * wrapped state, both defaulting to false.
 */
package ru.syneren.eshop.loyalty3

class LoadingAndPhoneState(presenter: EnterPhoneNumberPresenter, viewState: CodeNumberStatus) : CodeNumberStatus {

    override var isLoadingShowed: Boolean by presenter.bindProperty(viewState::isLoadingShowed, false)

    override var isPhoneValid: Boolean by presenter.bindProperty(viewState::isPhoneValid, false)
}
