package ru.syneren.eshop

import app.logging.f_2
import h.a.b.a.m.a_2

object TagLoggerFactory :
    a_2 { override fun a(tag: String): f_2 = YandexMetricaLogger(tag) }
