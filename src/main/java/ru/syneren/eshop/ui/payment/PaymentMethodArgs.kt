/*
 * Carries the order fields and the offered payment method types into
 * ShoppingCartPaymentMethodFragment and lets them survive serialization. The public constructor
 * registers the fragment factory with FragmentHost. PaymentMethodArgsSerializer builds instances
 * through the seen-mask constructor and writes them through write. equals and hashCode compare
 * both fields, so two args with equal fields count as the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.payment

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import ru.syneren.eshop.checkout.OrderFields
import ru.syneren.eshop.checkout.OrderFieldsSerializer
import ru.syneren.eshop.checkout.PaymentMethodType
import ru.syneren.eshop.ui.FragmentHost

public class PaymentMethodArgs : FragmentHost<ShoppingCartPaymentMethodFragment> {
  public val orderFields: OrderFields

  public val paymentTypes: List<PaymentMethodType>

  public constructor(
    orderFields: OrderFields,
    paymentTypes: List<PaymentMethodType>
  ) : super(::ShoppingCartPaymentMethodFragment) {
    this.orderFields = orderFields
    this.paymentTypes = paymentTypes
  }

  /** Used by [PaymentMethodArgsSerializer]; [seen1] marks which elements were decoded. */
  public constructor(
    seen1: Int,
    orderFields: OrderFields?,
    paymentTypes: List<PaymentMethodType>?,
    serializationConstructorMarker: SerializationConstructorMarker?
  ) : super() {
    // seen1 bit 0 stands for orderFields and bit 1 for paymentTypes; for example seen1 = 1 passes
    // this check and then throws for paymentTypes.
    if ((seen1 and 1) == 0) throw MissingFieldException("orderFields")
    this.orderFields = orderFields!!
    if ((seen1 and 2) == 0) throw MissingFieldException("paymentTypes")
    this.paymentTypes = paymentTypes!!
  }

  public companion object {
    public fun serializer(): KSerializer<PaymentMethodArgs> = PaymentMethodArgsSerializer

    public fun write(
      self: PaymentMethodArgs,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ): Unit {
      // Element indices and serializers here must match the descriptor and childSerializers in
      // PaymentMethodArgsSerializer. Decoding reads index 0 with OrderFieldsSerializer and index 1
      // as a list of PaymentMethodType.
      output.encodeSerializableElement(serialDesc, 0, OrderFieldsSerializer, self.orderFields)
      output.encodeSerializableElement(serialDesc, 1,
          ArrayListSerializer(EnumSerializer("ru.syneren.eshop.checkout.PaymentMethodType", PaymentMethodType.values())), self.paymentTypes)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentMethodArgs) return false

    if (orderFields != other.orderFields) return false
    if (paymentTypes != other.paymentTypes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = orderFields.hashCode()
    // Combines the two field hashes with the multiplier 31, so equal args always give equal
    // hashes.
    result = 31 * result + paymentTypes.hashCode()
    return result
  }

  override fun toString(): String {
    return "Args(orderFields=${this.orderFields}, paymentTypes=${this.paymentTypes})"
  }
}
