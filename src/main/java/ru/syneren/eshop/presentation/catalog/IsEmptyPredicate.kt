/*
 * Supplies a no-argument Boolean function that reports whether the presenter's model has no items.
 * It reads the model afresh on each call instead of caching the answer.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.Lambda

internal class IsEmptyPredicate(private val presenter: CategoriesPresenter) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        return presenter.getModel().getItems().isEmpty()
    }
}
