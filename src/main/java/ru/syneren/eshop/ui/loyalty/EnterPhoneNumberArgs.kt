/*
 * Navigation args for the phone-entry screen. They serialize through
 * EnterPhoneNumberArgsSerializer and build an EnterPhoneNumberFragment when hosted.
 */
package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.ui.FragmentHost

@kotlinx.serialization.Serializable(with = EnterPhoneNumberArgsSerializer::class) class EnterPhoneNumberArgs : FragmentHost<EnterPhoneNumberFragment>(::EnterPhoneNumberFragment)
