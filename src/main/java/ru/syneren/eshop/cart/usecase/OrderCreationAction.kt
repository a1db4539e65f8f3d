/*
 * Gathers the data needed to start order creation. It loads the orderCreation static document as a
 * string and decodes it into OrderCreationConfiguration with the injected Json. It then awaits the
 * receiving info and, only if the configuration asks for it, a cashback value from
 * UpdateShoppingCartAction. All steps run one after another inside one async block, so each await
 * finishes before the next step starts.
 */
package ru.syneren.eshop.cart.usecase

import app.api.CachedStringRequest
import app.api.DocumentNameParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import ru.syneren.eshop.favorites.GetReceivingInfoUseCase
import ru.syneren.eshop.checkout.delivery.OrderCreation
import ru.syneren.eshop.checkout.delivery.OrderCreationConfiguration
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class OrderCreationAction(
    private val getReceivingInfoUseCase: GetReceivingInfoUseCase,
    private val getStaticDocumentsItemsbynameByDocumentnameBodyasstring: CachedStringRequest,
    private val getCashBackUseCase: UpdateShoppingCartAction,
    private val json: Json
): UseCase<OrderCreation, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<OrderCreation> = scope.async {
        val content = getStaticDocumentsItemsbynameByDocumentnameBodyasstring
            .execute(DocumentNameParams("orderCreation"), scope).await()

        // A malformed document makes decodeFromString throw, so the returned Deferred completes
        // with that exception.
        val orderCreationConfiguration = json.decodeFromString(OrderCreationConfiguration.serializer(), content)
        val receivingInfo = getReceivingInfoUseCase.execute(scope).await()

        // Cashback is only requested when the configuration contains a cashback block
        val cashback = orderCreationConfiguration.blocks.cashback?.run {
            // The percent comes from the configuration's cashback block; with no block, cashback
            // stays null and goes into OrderCreation unchanged.
            getCashBackUseCase.execute(CashBackParams(cashBackPercent), scope).await()
        }

        OrderCreation(
            orderCreationConfiguration,
            receivingInfo,
            cashback
        )
    }

}
