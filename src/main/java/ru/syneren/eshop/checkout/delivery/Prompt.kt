/*
 * Serializable form block that shows a text, with divider and weight defaults.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class Prompt(val text: String = "", override val dividerAfter: Boolean = false, override val weight: Int = 0) : OrderCreationBlock()
