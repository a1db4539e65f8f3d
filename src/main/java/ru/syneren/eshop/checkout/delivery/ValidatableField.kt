/*
 * A serializable form-field description holding placeholder text and whether the field is
 * required; two instances are compared by value.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
class ValidatableField(
    val placeholder: String = "",
    val isRequired: Boolean = false
) {
    /**
     * Value equality matters to the serializers, which omit an address element equal to
     * ValidatableField() unless defaults are encoded.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidatableField) return false

        if (placeholder != other.placeholder) return false
        if (isRequired != other.isRequired) return false

        return true
    }

    /**
     * For example, placeholder "" (hash 0) and isRequired true give 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var result = placeholder.hashCode()
        result = 31 * result + (if (isRequired) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ValidatableField(placeholder=$placeholder, isRequired=$isRequired)"
    }

    companion object {
    }
}
