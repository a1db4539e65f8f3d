package ru.syneren.eshop

import app.api.w8
import ru.syneren.eshop.data.GooglePayRepository

internal object ServicesFactory {
    fun create(parent: org.kodein.di.o1.q<*>): GooglePayRepository {
        return GooglePayRepository(parent.b().a(org.kodein.di.g_2<kotlinx.serialization.json.b_2>(kotlinx.serialization.json.b_2::class.java), null), parent.b().a(org.kodein.di.g_2<w8>(w8::class.java), null))
    }
}
