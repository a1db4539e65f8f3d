/*
 * Starts a payment-methods lookup in the caller's scope and hands this use case, the params and
 * the scope to GetPaymentMethodsCoroutine, which builds the list. The injected binding request,
 * configuration and payment API are left internal so that coroutine can read them. detectCardType
 * lets callers classify a card number by its leading digits.
 */
package ru.syneren.eshop.cart.usecase

import app.api.CachedListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.checkout.CardType
import app.logging.Loggable
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.summer.api.UseCase

class GetPaymentMethodsUseCase(
    private val getPaySberbankBinding: CachedListRequest,
    internal val configuration: Configuration,
    internal val paymentManager: WalletPaymentApi
) : UseCase<List<PaymentMethod>, PaymentMethodsParams> {
    override fun execute(
        params: PaymentMethodsParams,
        scope: CoroutineScope
    ) = scope.async {
        // cash, card on receiving, online with each card bound before, Google Pay when the wallet is ready
        GetPaymentMethodsCoroutine(this@GetPaymentMethodsUseCase, params, scope).invoke()
    }

    /** The bank's cards bound to the user, under the name [GetPaymentMethodsCoroutine] gives it. */
    internal val paySberbankBinding: CachedListRequest get() = getPaySberbankBinding

    /**
     * Classifies by the first digit, and for 5 or 6 by the first two digits: "5412…" gives "54",
     * which is MASTER_CARD, while "6011…" gives "60", which is null. The string must not be empty,
     * because first() throws on an empty string.
     */
    internal fun detectCardType(cardNumberString: String) =
        cardNumberString
            .let {
                // Any other leading digit, such as '3', falls to null, as do unlisted prefixes
                // like "59".
                when (cardNumberString.first()) {
                    '4' -> CardType.VISA
                    '2' -> CardType.MIR
                    '5' -> when (cardNumberString.take(2)) {
                        "50", "56", "57", "58" -> CardType.MAESTRO
                        "51", "52", "53", "54", "55" -> CardType.MASTER_CARD
                        else -> null
                    }
                    '6' -> if (cardNumberString.take(2) == "63" || cardNumberString.take(2) == "67") {
                        CardType.MAESTRO
                    } else null
                    else -> null
                }
            }

    companion object : Loggable()
}
