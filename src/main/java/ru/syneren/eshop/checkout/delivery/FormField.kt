/*
 * A serializable contact form field with a type, a placeholder and a required flag, each with a
 * default, and a shortened toString labelled Field.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class FormField(val type: ContactFieldType = ContactFieldType.NAME,
                         val placeholder: String = "",
                         val isRequired: Boolean = false) {

    override fun toString() = "Field(type=$type, placeholder=$placeholder, isRequired=$isRequired)"
}
