/*
 * Creates a new SelectedFiltersHolder on every call, with no constructor arguments, so separate
 * invocations get separate instances.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.presentation.catalog.SelectedFiltersHolder

internal object ProvideSelectedFiltersHolder : Function1<q<out Any>, SelectedFiltersHolder> {
    override fun invoke(p1: q<out Any>): SelectedFiltersHolder = SelectedFiltersHolder()
}

// BindingsModule registers it under this name
internal typealias SelectedFiltersHolderFactory = ProvideSelectedFiltersHolder
