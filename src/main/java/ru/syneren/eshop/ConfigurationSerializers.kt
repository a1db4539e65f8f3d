/*
 * Top-level serializer values and helper functions, under the names that the configuration's
 * hand-written serializers call. The file-level suppression lets EnumSerializer reach the
 * library's internal enum serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

// The element serializers the configuration's hand-written serializers name: the plugin's serializers of the declared classes.
internal val CompanySerializer: KSerializer<Company> = Company.serializer()
internal val SharingSerializer: KSerializer<Sharing> = Sharing.serializer()
internal val CatalogSerializer: KSerializer<CatalogSettings> = CatalogSettings.serializer()
internal val LoyaltySerializer: KSerializer<Loyalty> = Loyalty.serializer()
internal val ShoppingCartSerializer: KSerializer<ShoppingCart> = ShoppingCart.serializer()
internal val AppMetricaSerializer: KSerializer<AppMetrica> = AppMetrica.serializer()
/**
 * This is the same instance as AppMetricaSerializer, under a second name.
 */
internal val AppMetricaConfigSerializer: KSerializer<AppMetrica> = AppMetricaSerializer

// kotlinx.serialization 0.14 helpers the serializers call, on the 1.4 API.
internal fun <T : Any> makeNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

/**
 * Builds the enum serializer with the Java class name as its serial name and the constants in
 * their declaration order.
 */
internal fun <T : Enum<T>> EnumSerializer(enumClass: KClass<T>): KSerializer<T> =
    kotlinx.serialization.internal.EnumSerializer(enumClass.java.name, enumClass.java.enumConstants)
