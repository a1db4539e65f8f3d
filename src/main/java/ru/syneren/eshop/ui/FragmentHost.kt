package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment

/**
 * Holds the factory that builds this screen's fragment.
 */
abstract class FragmentHost<TFragment: Fragment>(
    val createFragment: () -> TFragment
) {
    // Args restored from JSON (serialization plugin) make no fragments: they only carry the screen's arguments
    constructor() : this(ThrowingFragmentFactory)
}
