/*
 * Two-argument predicate that treats two channels as the same item when their keys are equal,
 * ignoring every other field.
 */
package ru.syneren.eshop.ui.items

import ru.syneren.eshop.feedback.Channel

internal object SameIdPredicate : (Channel, Channel) -> Boolean {

	override fun invoke(first: Channel, second: Channel): Boolean = sameId(first, second)
	
	private fun sameId(first: Channel, second: Channel) = first.key == second.key
	
}
