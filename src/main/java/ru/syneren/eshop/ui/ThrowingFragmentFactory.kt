/*
 * Default factory for the no-argument constructor of FragmentHost; calling it throws
 * NotImplementedError, so such hosts cannot make fragments.
 */
package ru.syneren.eshop.ui

object ThrowingFragmentFactory : () -> Nothing {
    override fun invoke(): Nothing {
        throw NotImplementedError("createFragment must be defined")
    }
}
