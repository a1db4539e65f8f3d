/*
 * Callable that returns a reference to the current view state's isLoadingShowed, read afresh from
 * the presenter on each call.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import kotlin.reflect.KMutableProperty0

internal class LoadingShowedDelegateFactory(private val presenter: BoardListPresenter) : () -> KMutableProperty0<Boolean> {

    override fun invoke(): KMutableProperty0<Boolean> = presenter.viewState::isLoadingShowed

}
