package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment

abstract class FragmentHost<TFragment: Fragment>(
    val createFragment: () -> TFragment = ThrowingFragmentFactory
)
