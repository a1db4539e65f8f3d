/*
 * Every invocation yields a new EntityRequest built only from the ApiDependencies fetched via
 * kodein.
 */
package ru.syneren.eshop.di

import app.api.EntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object EntityRequestProvider : (q<out Any>) -> EntityRequest by { kodein ->
    EntityRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
