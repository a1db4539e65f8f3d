/*
 * Turns a FragmentHost into an expandable screen: the fragment comes from the host's factory and
 * then receives the host itself as its arguments.
 */
package ru.syneren.eshop.ui

import androidx.fragment.app.Fragment
import ru.syneren.summer.view.android.ArgsFragmentFeature

class ArgsScreen(
    private val factory: FragmentHost<*>,
    isActive: Boolean,
    startExpanded: Boolean
) : ExpandableState(startExpanded) {

    override fun createFragment(): Fragment? {
        val fragment = factory.createFragment()
        (fragment as ArgsFragmentFeature<FragmentHost<*>>).setArgs(factory)
        return fragment
    }
}
