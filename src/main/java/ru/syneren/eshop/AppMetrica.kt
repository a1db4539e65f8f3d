/*
 * Serializable AppMetrica settings with a reporter API key that defaults to empty;
 * AppMetricaConfiguration is an alias for it.
 */
package ru.syneren.eshop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.syneren.eshop.Configuration.Services.AppMetrica")
data class AppMetrica(
    val reporterAPIKey: String = ""
)

typealias AppMetricaConfiguration = AppMetrica
