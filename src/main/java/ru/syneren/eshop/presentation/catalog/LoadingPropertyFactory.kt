/*
 * Supplies a no-argument function that, on each call, builds a new reference to the current
 * model's isLoadingShowed flag. Callers therefore always bind to whatever model the presenter
 * holds at that moment.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KMutableProperty0

internal class LoadingPropertyFactory(private val presenter: CategoriesPresenter) : Lambda<KMutableProperty0<Boolean>>(0), () -> KMutableProperty0<Boolean> {
    /**
     * The reference class has no generic type, so the cast to KMutableProperty0<Boolean> is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KMutableProperty0<Boolean> {
        return ViewModelLoadingProperty(presenter.getModel()) as KMutableProperty0<Boolean>
    }
}
