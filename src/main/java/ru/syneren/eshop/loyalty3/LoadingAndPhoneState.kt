package ru.syneren.eshop.loyalty3

class LoadingAndPhoneState(presenter: EnterPhoneNumberPresenter, viewState: CodeNumberStatus) : CodeNumberStatus {

    override var isLoadingShowed: Boolean by presenter.copyAndMap(viewState::isLoadingShowed, false)

    override var isPhoneValid: Boolean by presenter.copyAndMap(viewState::isPhoneValid, false)
}
