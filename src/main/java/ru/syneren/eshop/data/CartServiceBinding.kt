/*
 * Kodein provider lambda that builds a LoyaltyCardRepository, resolving its cartContext from the
 * container by type.
 */
package ru.syneren.eshop.data

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.repository.LoyaltyCardRepository

internal val CartServiceBinding: NoArgSimpleBindingKodein<*>.() -> LoyaltyCardRepository = {
    LoyaltyCardRepository(
        cartContext = instance()
    )
}
