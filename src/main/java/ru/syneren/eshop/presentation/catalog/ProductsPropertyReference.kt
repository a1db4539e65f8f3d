/*
 * Exposes a CartItemsHolder's items as a mutable property reference named products: get and set go
 * to that holder, and owner and signature describe its getter.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.checkout.CartItem
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class ProductsPropertyReference(receiver: CartItemsHolder) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as CartItemsHolder).items
    }

    /**
     * A null or non-list value fails this cast and throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as CartItemsHolder).items = value as List<CartItem>
    }

    override val name: String
        get() = "products"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(
            CartItemsHolder::class.java
        )

    override fun getSignature(): String = "getProducts()Ljava/util/List;"
}
