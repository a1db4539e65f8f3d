/*
 * DiffUtil callback that keeps, per item key, the state recorded through putState. It matches
 * items by getKey. Contents count as the same only when the items are equal and the subclass's
 * isChanged accepts the recorded state against the holder's current one.
 */
package ru.syneren.eshop.ui.checkout.orderform.state

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.OrderBlocksState

abstract class PickupStateAdapter<TItem, TKey>(
    private val statesManger: PickupStatesHolder
) : DiffUtil.ItemCallback<TItem>() {

    override fun areItemsTheSame(oldItem: TItem, newItem: TItem): Boolean {
        return getKey(oldItem) == getKey(newItem)
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TItem, newItem: TItem): Boolean {
        // Before any diff runs, PickupStatesHolder.update must have been called, because !! throws
        // on a null state. An item never passed to putState reaches isChanged with a null previous
        // state.
        return oldItem == newItem && isChanged(
            newItem,
            newItem.findState(),
            statesManger.state!!
        )
    }

    private fun TItem.findState(): OrderBlocksState? = states[getKey(this)]

    private val states = mutableMapOf<TKey, OrderBlocksState>()

    abstract fun getKey(item: TItem): TKey

    protected abstract fun isChanged(item: TItem, previous: OrderBlocksState?, current: OrderBlocksState): Boolean

    // true only when every given property has the same value in both states
    protected fun hasChangedBy(
        previous: OrderBlocksState?,
        newState: OrderBlocksState,
        vararg properties: (OrderBlocksState) -> Any?
    ): Boolean {
        // A null previous maps every property to null. For example, a new value of "A" then
        // returns false, while an empty property list returns true.
        properties.forEach { property ->
            if (previous?.let(property) != property(newState)) return false
        }
        return true
    }

    // true only when every given field has the same validity in both states
    protected fun hasChangedProperties(
        previous: OrderBlocksState?,
        newState: OrderBlocksState,
        vararg properties: KProperty1<OrderBlocksState, *>
    ): Boolean {
        // A null previous compares as null, so the loop returns false whenever the new state's
        // result is non-null.
        properties.forEach { property ->
            if (previous?.isFieldValid(property) != newState.isFieldValid(property)) return false
        }
        return true
    }

    fun putState(item: TItem, state: OrderBlocksState) {
        // A later call with the same key replaces the earlier snapshot.
        states[getKey(item)] = state
    }
}
