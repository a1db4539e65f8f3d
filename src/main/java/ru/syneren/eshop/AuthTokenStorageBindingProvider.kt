/*
 * Supplies a Kodein binding with an AuthTokenStorage built on the owning AppComponent's
 * tokenDelegate, creating a new one on each invoke.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.loyalty.settings.AuthTokenStorage

internal class AuthTokenStorageBindingProvider(private val owner: AppComponent) : (q<out Any>) -> AuthTokenStorage {
    override fun invoke(ctx: q<out Any>): AuthTokenStorage =
        AuthTokenStorage(owner.tokenDelegate)
}
