/*
 * Hands out PaymentMethodArgsSerializer as the serializer for PaymentMethodArgs.
 */
package ru.syneren.eshop.ui.payment

import kotlinx.serialization.KSerializer

public object PaymentMethodArgsCompanion {
  public fun serializer(): KSerializer<PaymentMethodArgs> =
      PaymentMethodArgsSerializer
}
