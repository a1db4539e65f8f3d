/*
 * Serializable navigation arguments that carry an optional card mask and phone number and let the
 * host build a ConfirmCodeFragment through ScreenConstructorRef. Serialization goes through
 * ConfirmCodeArgsSerializer under a fixed serial name.
 */
package ru.syneren.eshop.ui.loyalty

import app.model.DcCardMask
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.syneren.eshop.ui.FragmentHost

/**
 * Arguments for the screen that hosts [ConfirmCodeFragment].
 */
@Serializable(with = ConfirmCodeArgsSerializer::class)
@SerialName("ru.syneren.eshop.ui.loyalty.ConfirmCodeFragment.Args")
data class ConfirmCodeArgs(
    val cardMask: DcCardMask? = null,
    val phoneNumber: String? = null

) : FragmentHost<ConfirmCodeFragment>(ScreenConstructorRef) {

    /**
     * Replaces the data-class default, which would print the ConfirmCodeArgs name, with the
     * shorter Args prefix.
     */
    override fun toString(): String = "Args(cardMask=$cardMask, phoneNumber=$phoneNumber)"
}
