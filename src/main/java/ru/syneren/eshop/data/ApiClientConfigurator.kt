package ru.syneren.eshop.data

import ru.syneren.eshop.data.HttpClientConfig
import io.ktor.client.features.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.host
import io.ktor.http.userAgent
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.networkstatus.model.StringTokenStore

class ApiClientConfigurator(
    private val authDao: StringTokenStore,
    apiVersionProvider: Versions,
    private val configuration: Configuration
) {

    private val apiVersion = apiVersionProvider.get()

    fun configure(config: HttpClientConfig<*>) {

        config.defaultRequest {

            headers(ContentTypeSetter)

            // Host part of the configured API url, without the scheme
            host = configuration.api.url.substringAfter("://")
            header("x-cid", configuration.api.xCid)
            authDao.xToken?.let { header("x-token", (it)) }
            authDao.xUid?.let { header("x-uid", it) }
            userAgent("Swagger-Codegen/${apiVersion}/summer")
        }

        config.expectSuccess = false
    }


}
