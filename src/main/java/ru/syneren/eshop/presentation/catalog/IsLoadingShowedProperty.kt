/*
 * Hands out a reference to the view state's isLoadingShowed flag, so a caller can read and set it
 * later.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.reflect.KMutableProperty0

class IsLoadingShowedProperty(private val presenter: CategoriesPresenter) {

    operator fun invoke(): KMutableProperty0<Boolean> {
        return presenter.viewState::isLoadingShowed
    }

}
