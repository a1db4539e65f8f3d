/*
 * Builds Ktor HttpClients on the OkHttp engine, and every call returns a new client with the
 * shared timeout and header settings.
 */
package ru.syneren.eshop.data

import android.content.Context
import app.logging.Loggable
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class ApiClientFactory(private val configurator: ApiClientConfigurator, context: Context) {

    fun createClient(): HttpClient {

        return HttpClient(OkHttp) {
            engine {
                OkHttpEngineConfig.configure(this)
            }
            configurator.configure(this)
            // Redirect responses go back to the caller as they are, rather than being followed.
            followRedirects = false
        }
    }

    companion object ClientDefaults : Loggable()
}
