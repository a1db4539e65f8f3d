/*
 * Delegates MainViewState to the given view state, but binds cart count and network availability
 * through the presenter, starting at 0 and true.
 */
package ru.syneren.eshop.main2

class MainPresenterState internal constructor(presenter: MainPresenter, viewState: MainViewState)
	: MainViewState by viewState {

    override var shoppingCartItemsCount by presenter.bindProperty(viewState::shoppingCartItemsCount, 0)

	override var isNetworkAvailable by presenter.bindProperty(viewState::isNetworkAvailable, true)
}
