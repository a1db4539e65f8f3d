package ru.syneren.eshop.ui.pay

/** Factory that [PayArgs] uses to create the fragment it opens. */
internal fun payFragmentConstructorRef(): () -> PayFragment = ::PayFragment
