package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalInfo(
        private val title: String = "",
        private val description: String = "",
        val comment: ValidatableField? = null,
        private val dividerAfter: Boolean = false,
        override val weight: Int = 0
) : OrderCreationBlock() {
    override fun getTitle(): String = title
    override fun getDescription(): String = description
    override fun isDividerAfter(): Boolean = dividerAfter
}
