/*
 * Untitled serializable order block carrying agreement text and a link, both private and
 * defaulted, exposed through getters.
 */
package ru.syneren.eshop.checkout.delivery

import kotlinx.serialization.Serializable

@Serializable
data class LicenceAgreement(
    private val text: String = "",
    private val link: Link = Link(),
    override val dividerAfter: Boolean = false,
    override val weight: Int = 0
) : OrderCreationBlock() {

    fun getLink(): Link = link
    fun getText(): String = text
}
