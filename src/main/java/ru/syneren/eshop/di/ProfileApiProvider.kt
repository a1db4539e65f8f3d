/*
 * A singleton function object returning a new ItemRequest2 per call, built from the scope's
 * b().a() result for g_2(ApiDependencies::class.java).
 */
package ru.syneren.eshop.di

import app.api.ItemRequest2
import ru.syneren.summer.api.ApiDependencies

internal class ProfileApiProvider private constructor() :
    ((q<out Any>) -> ItemRequest2) {

    override fun invoke(scope: q<out Any>): ItemRequest2 {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        return ItemRequest2(dependencies = dependencies)
    }

    companion object {
        val instance = ProfileApiProvider()
    }
}
