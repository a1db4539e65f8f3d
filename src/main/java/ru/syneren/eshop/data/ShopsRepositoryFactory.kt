package ru.syneren.eshop.data

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.repository.ShopsRepository

object ShopsRepositoryFactory: (org.kodein.di.o1.q<out Any>) -> ShopsRepository {
    override fun invoke(kodein: org.kodein.di.o1.q<out Any>): ShopsRepository {
        val db = kodein.b().a<AppModules>(org.kodein.di.g_2(AppModules::class.java), null)
        val json = kodein.b().a<Json>(org.kodein.di.g_2(Json::class.java), null)
        return ShopsRepository(db, json)
    }
}
