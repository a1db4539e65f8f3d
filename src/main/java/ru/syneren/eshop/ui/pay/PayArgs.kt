/*
 * Holds the single url argument for the payment screen and lets kotlinx.serialization rebuild it.
 * The public constructor passes a PayFragment factory to FragmentHost. PayArgsSerializer calls the
 * seen-mask constructor after decoding and calls write to encode url as element 0. equals,
 * hashCode and toString depend only on url.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.pay

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import ru.syneren.eshop.ui.FragmentHost

public class PayArgs : FragmentHost<PayFragment> {
  public val url: String

  public constructor(url: String) : super(::PayFragment) {
    this.url = url
  }

  /** Used by [PayArgsSerializer]; [seen1] marks which elements were decoded. */
  public constructor(
    seen1: Int,
    url: String?,
    serializationConstructorMarker: SerializationConstructorMarker?
  ) : super() {
    // Bit 0 of seen1 is set only when element 0 was decoded; for example seen1 = 0 throws here
    // before url is read.
    if ((seen1 and 1) == 0) throw MissingFieldException("url")
    this.url = url!!
  }

  public companion object {
    public fun write(self: PayArgs, output: CompositeEncoder, serialDesc: SerialDescriptor)
        : Unit {
      output.encodeStringElement(serialDesc, 0, self.url)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PayArgs) return false

    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    return url.hashCode()!!
  }

  override fun toString(): String {
    return "Args(url=${this.url})"
  }
}
