/*
 * Applies TimeoutConfig's client settings to the OkHttp builder that backs a Ktor engine.
 */
package ru.syneren.eshop.data

import io.ktor.client.engine.okhttp.OkHttpConfig

object OkHttpEngineConfig {

    fun configure(builder: OkHttpConfig) {
        builder.config(TimeoutConfig::setTimeouts)
    }


}
