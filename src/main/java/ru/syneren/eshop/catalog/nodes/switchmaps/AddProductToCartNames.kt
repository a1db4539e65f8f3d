package ru.syneren.eshop.catalog.nodes.switchmaps

// The board's add-to-cart error handler (AddProductToCartCoroutine) names the board presenter's parts so

/** The board screen's view methods */
internal val BoardListPresenter.baseView: BoardListActions get() = view

/** The banner's items could not be put in the cart */
internal fun BoardListActions.showError() = showAddToCartError()
