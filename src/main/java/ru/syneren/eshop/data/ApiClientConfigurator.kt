package ru.syneren.eshop.data

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.host
import io.ktor.client.request.port
import io.ktor.http.Url
import io.ktor.http.userAgent
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.networkstatus.model.StringTokenStore

/**
 * Puts the API address, company id, tokens and user agent on every request this client sends.
 */
class ApiClientConfigurator(
    private val authDao: StringTokenStore,
    apiVersionProvider: NamedQuery,
    private val configuration: Configuration
) {

    /**
     * Queried once, at construction, so every client configured by this instance sends the same
     * version.
     */
    private val apiVersion = apiVersionProvider.get()

    fun configure(config: HttpClientConfig<*>) {

        config.defaultRequest {

            // Content-Type is not set here: Ktor 1.6 refuses it in a default request (UnsafeHeaderException);
            // each request sends its body as TextContent with its own content type.

            // Scheme, host and port of the configured API url
            Url(configuration.api.host).let { api -> url.protocol = api.protocol; host = api.host; port = api.port }
            header("x-cid", configuration.api.companyId)
            // The tokens are read each time the default request is applied. A null token leaves
            // its header out rather than sending an empty one.
            authDao.accessToken?.let { header("x-token", (it)) }
            authDao.refreshToken?.let { header("x-uid", it) }
            userAgent("Swagger-Codegen/${apiVersion}/summer")
        }

        // Non-2xx responses come back as normal responses instead of exceptions, so callers must
        // check the status themselves.
        config.expectSuccess = false
    }


}
