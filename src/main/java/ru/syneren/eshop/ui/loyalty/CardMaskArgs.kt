/*
 * Screen arguments carrying a card mask, which is serialized through DcCardMaskSerializer; they
 * host an EnterDiscountNumberFragment built from its constructor reference.
 */
package ru.syneren.eshop.ui.loyalty

import app.model.DcCardMask
import app.model.DcCardMaskSerializer
import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.FragmentHost

@Serializable(with = CardMaskArgsSerializer::class)
data class CardMaskArgs(
    @Serializable(DcCardMaskSerializer::class)
    val cardMask: DcCardMask
) : FragmentHost<EnterDiscountNumberFragment>(::EnterDiscountNumberFragment) {

    override fun toString(): String = "Args(cardMask=$cardMask)"
}
