package ru.syneren.eshop.cart.usecase

import app.api.CachedListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.checkout.CardType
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
        coroutine {
            val bindings = try {
                when (configuration.features.payByCard != null) {
                    true -> getPaySberbankBinding.toDeferred(ApiRequest(""), scope).await()
                        .map { GetBindingResponse(it.GetBindingList.binding) }
                    else -> null
                }
            } catch (exception: Exception) {
                null
            }
            val googlePayMethods: List<GooglePayMethod> = paymentManager.getGooglePayMethods()

            googlePayMethods.mapNotNullTo(mutableListOf<PaymentMethod>()) {
                when {
                    it.pan != null -> PaymentType.CASH
                    it.cryptogram != null -> PaymentType.APPLE_PAY
                    else -> null
                }
            }.apply {
                bindings.orEmpty().mapTo(destination = this) {
                    CardBinding(
                        id = it.getId().raw,
                        title = "Привязанная карта",
                        cardType = it.cardinfo?.pan?.let { pan ->
                            detectCardType(pan)
                        }
                    )
                }
                if (params.activePhone != null && configuration.env == Env.ANDROID && bindings.orEmpty().isEmpty()) {
                    add(PaymentType.GOOGLE_PAY_FASTER)
                }
                if (isEmpty()) {
                    requireNotNull(PaymentType.CASH)
                    val cash: PaymentMethod = PaymentType.CASH
                    add(cash)
                }
            }.sortedBy {
                it.type.priority
            }.toList()
        }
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

    companion object
}
