/*
 * Two property delegates for presenters. ViewStateProperty keeps a view state value in the
 * presenter's viewStateValues map, under the name of the target property, and copies it into the
 * view's property. PresenterStateProperty just holds its value.
 */
package ru.syneren.eshop.presentation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/** See [BasePresenter.bindProperty]. */
internal class ViewStateProperty<T>(
    private val presenter: BasePresenter<*, *, *, *>,
    private val target: KMutableProperty0<T>,
    initialValue: T
) : ReadWriteProperty<Any?, T> {

    private val key = target.name

    init {
        // A value already kept under this key wins over initialValue, so a new view gets the kept
        // value: a kept loading of true stays true.
        @Suppress("UNCHECKED_CAST")
        val value = if (presenter.viewStateValues.containsKey(key)) presenter.viewStateValues[key] as T else initialValue
        presenter.viewStateValues[key] = value
        target.set(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = presenter.viewStateValues[key] as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        presenter.viewStateValues[key] = value
        if (presenter.isViewAttached) target.set(value)
    }
}

/** See [BasePresenter.stateProperty]. */
internal class PresenterStateProperty<T>(private var value: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
