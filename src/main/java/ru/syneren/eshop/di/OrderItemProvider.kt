package ru.syneren.eshop.di

import app.api.OrderItem
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object OrderItemProvider : (q<out Any>) -> OrderItem by { kodein ->
    OrderItem(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
