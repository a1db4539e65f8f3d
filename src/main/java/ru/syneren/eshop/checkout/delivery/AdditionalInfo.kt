/*
 * Serializable checkout block with a title, a description and an optional validatable comment
 * field. Title and description are private, so they are read through the getters or through the
 * inherited title2 and description2.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalInfo(
        private val title: String = "",
        private val description: String = "",
        val comment: ValidatableField? = null,
        override val dividerAfter: Boolean = false,
        override val weight: Int = 0
) : OrderCreationBlock() {
    fun getTitle(): String = title
    fun getDescription(): String = description
    fun isDividerAfter(): Boolean = dividerAfter

    /**
     * These overrides return the same private values as getTitle and getDescription.
     */
    override val title2: String get() = title
    override val description2: String get() = description
}
