/*
 * Kodein provider function that builds an UpdateNetworkStatusUseCase from the owner's application
 * context plus InitApplicationUseCase and WorkContextHolder instances, looked up with a null tag
 * in the receiver's container. Each call of invoke constructs a new use case.
 */
package ru.syneren.eshop

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.main.InitApplicationUseCase
import ru.syneren.eshop.main.UpdateNetworkStatusUseCase
import ru.syneren.summer.api.observables.WorkContextHolder

internal class LoyaltyServiceFactory constructor(
    private val owner: AppComponent
) : (q<*>) -> UpdateNetworkStatusUseCase {
    override fun invoke(receiver: q<*>): UpdateNetworkStatusUseCase {
        return UpdateNetworkStatusUseCase(
            owner.application.applicationContext,
            receiver.dkodein.Instance(TT(InitApplicationUseCase::class.java), null),
            receiver.dkodein.Instance(TT(WorkContextHolder::class.java), null)
        )
    }
}
