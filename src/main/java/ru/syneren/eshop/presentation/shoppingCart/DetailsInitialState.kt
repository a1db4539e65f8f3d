/*
 * Carries the starting detail fields; toString labels it InitialState, not DetailsInitialState.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.DetailsField

data class DetailsInitialState(val detailsFields: List<DetailsField>) {
    override fun toString() = "InitialState(detailsFields=$detailsFields)"
}
