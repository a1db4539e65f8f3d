package ru.syneren.eshop.data

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object TimeoutConfig {
    // 30-second limits on the client; no response cache
    fun setTimeouts(builder: OkHttpClient.Builder) {
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        // Passing null leaves the client without a response cache, so every response comes from
        // the network.
        builder.cache(null)
    }
}
