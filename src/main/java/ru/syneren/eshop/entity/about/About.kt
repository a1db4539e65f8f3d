/*
 * Serializable holder of a list of image strings and a list of name/description blocks, both
 * defaulting to empty.
 */
package ru.syneren.eshop.entity.about

import kotlinx.serialization.Serializable

@Serializable
data class About(
	val images: List<String> = emptyList(),
	val blocks: List<Block> = emptyList()
) {
	@Serializable
	data class Block(val name: String, val description: String)
}
