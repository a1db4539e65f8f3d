/*
 * Flags that the presenter's initial state is built from.
 */
package ru.syneren.eshop.checkout.form

data class InitialState(
        val canAddOnlyOneItem: Boolean, val isCallVisible: Boolean = false
)
