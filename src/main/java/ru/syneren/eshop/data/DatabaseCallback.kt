package ru.syneren.eshop.data

import a.r.a.a_2
import b.d.a.k.g_2
import b.d.a.l.c_2

class DatabaseCallback(private val provider: DatabaseProvider, callback: c_2) :
    g_2(callback) {

    override fun c(db: a_2) {
        super.c(db)
        provider.isMigrated = true
    }
}
