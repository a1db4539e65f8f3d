package ru.syneren.eshop.ui.loyalty

import ru.syneren.eshop.ui.FragmentHost

@kotlinx.serialization.Serializable @kotlinx.serialization.SerialName("ru.syneren.eshop.ui.loyalty.EnterPhoneNumberFragment.Args") class EnterPhoneNumberArgs : FragmentHost<EnterPhoneNumberFragment>(::EnterPhoneNumberFragment)
