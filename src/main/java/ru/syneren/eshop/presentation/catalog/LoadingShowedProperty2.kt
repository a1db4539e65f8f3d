/*
 * Mutable property reference to FilterView.isLoadingShowed. get and set cast the receiver and read
 * or write the Boolean, while owner, name and the JVM getter signature describe it for Kotlin
 * reflection.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadingShowedProperty2(receiver: FilterView): MutablePropertyReference0(receiver) {

    override fun get(): Any {
        return (receiver as FilterView).isLoadingShowed
    }

    override fun set(value: Any?) {
        (receiver as FilterView).isLoadingShowed = value as Boolean
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FilterView::class.java)

    override val name: String get() = "isLoadingShowed"

    override fun getSignature(): String = "isLoadingShowed()Z"

}
