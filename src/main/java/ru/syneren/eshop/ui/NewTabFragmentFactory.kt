/*
 * Stateless factory that returns a new TabContainerFragment on every call; TabContainerArgs uses
 * it as its createFragment.
 */
package ru.syneren.eshop.ui

object NewTabFragmentFactory : () -> TabContainerFragment {
    override fun invoke(): TabContainerFragment {
        return TabContainerFragment()
    }
}
