package ru.syneren.eshop

import app.logging.f_2
import h.a.b.a.m.a_2

object TagLogFactory : a_2 {
    override fun a(tag: String): f_2 =
        CrashlyticsLogger(tag)
}
