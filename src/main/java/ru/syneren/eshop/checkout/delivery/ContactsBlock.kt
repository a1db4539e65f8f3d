/*
 * A serializable order-creation block that carries contact form fields and exposes its private
 * title and description through title2 and description2.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class ContactsBlock(

        private val title : String = "",

        private val description : String = "",

        val fields : List<FormField> = emptyList(),

        override val dividerAfter: Boolean = false,

        override val weight : Int = 0

) : OrderCreationBlock() {

    override val title2: String
        get() = title

    override val description2: String
        get() = description

    /**
     * Returns the first field whose type matches, or null when none does; any later field with the
     * same type is ignored.
     */
    fun findFieldByType(type : ContactFieldType) = fields.firstOrNull { it.type == type }

    override fun toString() =
        "Contacts(title=$title2, description=$description2, fields=$fields, dividerAfter=$dividerAfter, weight=$weight)"
}
