package ru.syneren.eshop.presentation.catalog

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import ru.syneren.eshop.presentation.BasePresenter

/** The filters screen's state as [FiltersPresenter] keeps it: [SelectedFiltersDelegate], under the name the presenter uses */
internal typealias FiltersViewStateImpl = SelectedFiltersDelegate

/** The filters presenter makes the delegate's kept property */
typealias SelectedFiltersDelegateFactory = FiltersPresenter

/** A view state property kept by the presenter ([BasePresenter.bindProperty]), as the filters' delegates name it */
internal fun <T> BasePresenter<*, *, *, *>.create(property: KMutableProperty0<T>, initialValue: T): ReadWriteProperty<Any?, T> =
    bindProperty(property, initialValue)
