/*
 * Exposes ProductsState.product as a mutable property reference named openedSelectableProperty,
 * bound to one state instance. Callers can read and replace the opened selectable property through
 * KMutableProperty0.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected

internal class OpenedSelectablePropertyRef(state: ProductsState) : MutablePropertyReference0(state) {
    override fun get(): Any? {
        return (receiver as ProductsState).product
    }

    /**
     * The cast is nullable, so null clears the field, while any non-SelectablePropertyWithSelected
     * value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as ProductsState).product = value as SelectablePropertyWithSelected?
    }

    /**
     * The reported name differs from the backing field, product. Name-based lookups see only
     * openedSelectableProperty.
     */
    override val name: String
        get() = "openedSelectableProperty"

    override fun getSignature(): String {
        return "getOpenedSelectableProperty()Lru/syneren/eshop/entity/catalog/SelectablePropertyWithSelected;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ProductsState::class.java)
    }
}
