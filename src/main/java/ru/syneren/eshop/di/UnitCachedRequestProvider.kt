package ru.syneren.eshop.di

import app.api.UnitCachedRequest
import ru.syneren.summer.api.ApiDependencies

/** POST /dc/binding/phone/request/: asks for the SMS code that binds a discount card by phone. */
object UnitCachedRequestProvider : (q<out Any>) -> UnitCachedRequest by { kodein ->
    UnitCachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
