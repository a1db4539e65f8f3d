package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.networkstatus.model.StringTokenStore

class AuthTokenStorage(settings: b.c.a.g_2) : StringTokenStore {

    override var token by b.c.a.b_2.a(settings, "x-token")
    override var uid by b.c.a.b_2.a(settings, "x-uid")
}
