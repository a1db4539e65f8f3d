package ru.syneren.eshop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Default payment settings of order creation ("default" in configuration.json); nothing reads a value of it. */
@Serializable
@SerialName("ru.syneren.eshop.Configuration.ShoppingCart.OrderCreation.Default")
class DefaultPaymentConfig {
    /**
     * With no state, every instance equals every other, so hashCode is one constant for all.
     */
    override fun equals(other: Any?): Boolean = other is DefaultPaymentConfig

    override fun hashCode(): Int = 0

    override fun toString(): String = "Default()"
}
