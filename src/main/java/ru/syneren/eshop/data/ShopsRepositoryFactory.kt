/*
 * Builds a ShopsRepository from an AppModules database and a Json instance. The first invoke
 * obtains both through its kodein argument; the operator overload takes them directly. Either way
 * they reach the constructor in that order.
 */
package ru.syneren.eshop.data

import kotlinx.serialization.json.Json
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.data.repository.ShopsRepository

object ShopsRepositoryFactory: (q<out Any>) -> ShopsRepository {
    override fun invoke(kodein: q<out Any>): ShopsRepository {
        val db = kodein.b().a<AppModules>(g_2(AppModules::class.java), null)
        val json = kodein.b().a<Json>(g_2(Json::class.java), null)
        return ShopsRepository(db, json)
    }

    operator fun invoke(api: AppModules, token: Json): ShopsRepository = ShopsRepository(api, token)
}
