/*
 * Builds the list of payment methods to offer from three sources: the requested payment types, the
 * bank's saved card bindings and a platform-pay readiness check. The bindings and the readiness
 * check run one after the other in invoke, each inside its own try block. A failure in either is
 * logged through GetPaymentMethodsUseCase.logger when that logger is set, and it empties only that
 * part of the result.
 */
package ru.syneren.eshop.cart.usecase

import kotlinx.coroutines.CoroutineScope
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.CreditCard
import ru.syneren.eshop.checkout.OnlinePayment
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.checkout.PlatformPayment
import ru.syneren.summer.api.execute

/** The card number of a binding, masked by the bank (e.g. 411111**1111). */
internal val app.model.SLPayBinding.number: String? get() = maskedPan

class GetPaymentMethodsCoroutine(
    val useCase: GetPaymentMethodsUseCase,
    val params: PaymentMethodsParams,
    val appContext: CoroutineScope
) {

    suspend fun invoke(): List<PaymentMethod> {
        val onlinePayments: List<PaymentMethod> = try {
            if (params.paymentTypes.contains(PaymentMethodType.ONLINE)) {
                val bindings = useCase.paySberbankBinding.execute(appContext).await()
                bindings.mapNotNull { binding ->
                    val type = binding.number?.let { useCase.detectCardType(it) }
                    // A binding that lacks a number, expiry date or binding id is dropped by
                    // mapNotNull rather than shown with blanks.
                    if (binding.number != null && binding.expiryDate != null && binding.bindingId != null) {
                        CreditCard(
                            maskedPan = binding.number!!,
                            expiryDate = binding.expiryDate!!,
                            type = type,
                            bindingId = binding.bindingId!!
                        )
                    } else {
                        null
                    }
                }.map {
                    OnlinePayment(creditCard = it)
                }
            } else {
                listOf()
            }
        } catch (e: Exception) {
            GetPaymentMethodsUseCase.logger?.logException(e)
            listOf()
        }
        val platformPayments: List<PaymentMethod> = try {
            if (params.paymentTypes.contains(PaymentMethodType.PLATFORM_PAY) &&
                useCase.configuration.shoppingCart.merchant.isNotBlank()
            ) {
                // A missing client or missing readiness parameters throw here, and the catch below
                // turns that into no platform option.
                val paymentsClient = params.paymentsClient!!
                val payParams = params.isReadyToPayParams!!

                val x = useCase.paymentManager.checkPayment(
                    paymentsClient,
                    payParams
                ).await()
                if (x) {
                    listOf(PlatformPayment)
                } else {
                    listOf()
                }
            } else {
                listOf()
            }
        } catch (e: Exception) {
            GetPaymentMethodsUseCase.logger?.logException(e)
            listOf()
        }
        // The result puts platform pay first, then one entry per requested type in list order,
        // with PLATFORM_PAY adding nothing here, then one OnlinePayment per saved card. For
        // example, types [CASH, ONLINE] with two usable bindings give CashPayment,
        // OnlinePayment(null), then the two card payments.
        return platformPayments + params.paymentTypes.mapNotNull {
            when (it) {
                PaymentMethodType.CASH -> CashPayment
                PaymentMethodType.CARD -> CardPayment
                PaymentMethodType.ONLINE -> OnlinePayment(null)
                PaymentMethodType.PLATFORM_PAY -> null
            }
        } + onlinePayments
    }
}
