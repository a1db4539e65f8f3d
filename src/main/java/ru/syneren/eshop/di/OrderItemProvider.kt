/*
 * Creates an app.api.OrderItem per invocation from the ApiDependencies the kodein argument
 * provides.
 */
package ru.syneren.eshop.di

import app.api.OrderItem
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object OrderItemProvider : (q<out Any>) -> OrderItem by { kodein ->
    OrderItem(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
