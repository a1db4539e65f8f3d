/*
 * Kodein provider object that builds a new FirebaseLinkShortener on each call from the
 * Configuration resolved from the container.
 */
package ru.syneren.eshop

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q

internal object RepositoryBinding : (q<Any>) -> FirebaseLinkShortener {
    override fun invoke(p1: q<Any>): FirebaseLinkShortener = FirebaseLinkShortener(
        p1.dkodein.Instance(TT(Configuration::class.java), null)
    )
}
