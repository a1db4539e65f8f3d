package ru.syneren.eshop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixed serial name keeps encoded data readable if this class is renamed or moved.
 */
@Serializable
@SerialName("ru.syneren.eshop.Configuration.Api")
data class Api(
        val host: String,
        val companyId: String
) {
    // True when the host points to the development server.
    fun isDevServer() = host.contains("staging.example")
}

typealias ApiConfig = Api
