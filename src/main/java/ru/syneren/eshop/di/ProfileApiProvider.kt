package ru.syneren.eshop.di

import app.api.ItemRequest2
import ru.syneren.summer.api.ApiDependencies

internal class ProfileApiProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> ItemRequest2) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): ItemRequest2 {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        return ItemRequest2(request = dependencies)
    }

    companion object {
        val instance = ProfileApiProvider()
    }
}
