package ru.syneren.eshop.cart.usecase

import app.api.CachedListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.checkout.CardType
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.CreditCard
import ru.syneren.eshop.checkout.OnlinePayment
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.PlatformPayment
import app.logging.Loggable
import ru.syneren.summer.api.execute
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.summer.api.UseCase

class GetPaymentMethodsUseCase(
    private val getPaySberbankBinding: CachedListRequest,
    private val configuration: Configuration,
    private val paymentManager: WalletPaymentApi
) : UseCase<List<PaymentMethod>, PaymentMethodsParams> {
    override fun execute(
        params: PaymentMethodsParams,
        scope: CoroutineScope
    ) = scope.async {
        // cards bound before (E34), offered when online payment is
        val onlinePayments: List<PaymentMethod> = try {
            if (params.paymentTypes.contains(PaymentMethodType.ONLINE)) {
                getPaySberbankBinding.execute(scope).await()
                    .filter { it.bindingId != null }
                    .map { OnlinePayment(creditCard = CreditCard(it.bindingId!!, it.expiryDate.orEmpty(), it.maskedPan?.takeIf { p -> p.isNotEmpty() }?.let { p -> detectCardType(p) }, it.maskedPan.orEmpty())) }
            } else listOf()
        } catch (e: Exception) {
            logger?.logException(e)
            listOf()
        }
        // Google Pay, when the merchant is configured and the wallet says it is ready
        val platformPayments: List<PaymentMethod> = try {
            val paymentsClient = params.paymentsClient
            val isReadyToPayParams = params.isReadyToPayParams
            if (params.paymentTypes.contains(PaymentMethodType.PLATFORM_PAY) &&
                configuration.shoppingCart.merchant.isNotBlank() &&
                paymentsClient != null && isReadyToPayParams != null &&
                paymentManager.checkPayment(paymentsClient, isReadyToPayParams).await()
            ) listOf(PlatformPayment) else listOf()
        } catch (e: Exception) {
            logger?.logException(e)
            listOf()
        }
        platformPayments + params.paymentTypes.mapNotNull {
            when (it) {
                PaymentMethodType.CASH -> CashPayment
                PaymentMethodType.CARD -> CardPayment
                PaymentMethodType.ONLINE -> OnlinePayment(null)
                PaymentMethodType.PLATFORM_PAY -> null
            }
        } + onlinePayments
    }

    private fun detectCardType(cardNumberString: String) =
        cardNumberString
            .let {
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
