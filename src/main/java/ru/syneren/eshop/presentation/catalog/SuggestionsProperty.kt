/*
 * Mutable property reference bound to one SuggestionsState. It reads and replaces that state's
 * suggestions list, and its name, owner and JVM signature describe that getter.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal class SuggestionsProperty(state: SuggestionsState) : MutablePropertyReference0(state) {

    override fun get(): Any? = (receiver as SuggestionsState).suggestions

    /**
     * The list cast is unchecked because generics are erased. Element types are not verified here,
     * so a wrong element type fails only later, where items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {

        (receiver as SuggestionsState).suggestions = value as List<CatalogItemWithRemains>

    }

    override val name: String
        get() = "suggestions"

    override fun getOwner(): KDeclarationContainer = SuggestionsState::class

    override fun getSignature(): String = "getSuggestions()Ljava/util/List;"

}
