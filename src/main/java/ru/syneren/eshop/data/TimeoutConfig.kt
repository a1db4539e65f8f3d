package ru.syneren.eshop.data

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object TimeoutConfig {
    // 30-second limits on the client; no response cache
    fun setTimeouts(builder: OkHttpClient.Builder) {
        builder.b(30L, TimeUnit.SECONDS)
        builder.c(30L, TimeUnit.SECONDS)
        builder.a(30L, TimeUnit.SECONDS)
        builder.cache(null)
    }
}
