/*
 * Returns a bound mutable reference to the loading flag of the presenter's current view state,
 * looked up anew on each call.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.reflect.KMutableProperty0

internal class IsLoadingShowedSource(private val presenter: CatalogItemDetailsPresenter) : Function0<KMutableProperty0<Boolean>> {
    override operator fun invoke(): KMutableProperty0<Boolean> {
        return presenter.viewState::isLoadingShown
    }
}
