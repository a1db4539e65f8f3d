/*
 * Function object returning the fixed name onCreate, in the same form as the other name objects.
 */
package ru.syneren.eshop.main2

internal object OnCreateName : () -> String {
	override fun invoke() = "onCreate"
}
