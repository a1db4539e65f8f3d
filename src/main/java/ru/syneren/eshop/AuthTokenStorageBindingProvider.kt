package ru.syneren.eshop

import ru.syneren.eshop.loyalty.settings.AuthTokenStorage

private class AuthTokenStorageBindingProvider(private val owner: AppComponent) : (org.kodein.di.o1.q<out Any>) -> AuthTokenStorage {
    override fun invoke(ctx: org.kodein.di.o1.q<out Any>): AuthTokenStorage =
        AuthTokenStorage(owner.tokenDelegate)
}
