package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.main.network.NetworkStatusRepository
import ru.syneren.eshop.main.UpdateNetworkStatusUseCase
import ru.syneren.summer.api.network.ConnectivityProvider

internal class LoyaltyServiceFactory constructor(
    private val owner: AppComponent
) : (q<*>) -> UpdateNetworkStatusUseCase {
    override fun invoke(receiver: q<*>): UpdateNetworkStatusUseCase {
        return UpdateNetworkStatusUseCase(
            owner.application.applicationContext,
            receiver.b().a(g_2(NetworkStatusRepository::class.java), null),
            receiver.b().a(g_2(ConnectivityProvider::class.java), null)
        )
    }
}
