package ru.syneren.eshop.presentation.catalog

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0

/** The product list's state as [ProductsPresenter] keeps it: [CatalogViewState], under the name the presenter uses */
internal typealias ProductsViewState = CatalogViewState

/** A view state property kept by the presenter ([ProductsPresenter.bindProperty]), as CatalogViewState names it */
internal fun <T> ProductsPresenter.bindState(property: KMutableProperty0<T>, initialValue: T): ReadWriteProperty<Any?, T> =
    bindProperty(property, initialValue)

/** The title the list opens with: the one it was opened with (a category's comes with its loading) */
internal fun ProductsPresenter.readTitle(): String? = title
