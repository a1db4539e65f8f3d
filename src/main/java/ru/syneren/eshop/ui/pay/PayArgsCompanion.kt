/*
 * Hands out PayArgsSerializer as the serializer for PayArgs.
 */
package ru.syneren.eshop.ui.pay

import kotlinx.serialization.KSerializer

public object PayArgsCompanion {
  public fun serializer(): KSerializer<PayArgs> = PayArgsSerializer
}
