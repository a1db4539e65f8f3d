/*
 * Exposes ProductsState.products as a mutable property reference named
 * selectablePropertiesWithSelected, bound to one state instance. The whole list is read and
 * replaced through KMutableProperty0, never edited item by item.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected

internal class SelectablePropertiesProperty(state: ProductsState) : MutablePropertyReference0(state) {
    override fun get(): Any? {
        return (receiver as ProductsState).products
    }

    /**
     * Only the List type is checked at runtime, not the element type. Wrong elements fail later,
     * where the list is read, and null fails here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as ProductsState).products = value as List<SelectablePropertyWithSelected>
    }

    /**
     * This name, not the backing field name products, is what reflection reports.
     */
    override val name: String
        get() = "selectablePropertiesWithSelected"

    override fun getSignature(): String {
        return "getSelectablePropertiesWithSelected()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ProductsState::class.java)
    }
}
