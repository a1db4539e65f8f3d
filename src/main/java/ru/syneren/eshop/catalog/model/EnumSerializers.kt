@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** The 0.x `EnumSerializer(X::class)` of the hand-written serializers here, over the 1.x one */
internal inline fun <reified T : Enum<T>> EnumSerializer(kClass: KClass<T>): KSerializer<T> =
    kotlinx.serialization.internal.EnumSerializer(kClass.qualifiedName!!, enumValues<T>())
