/*
 * Bundles the HTTP client, connectivity check, error parser and JSON codec used by
 * ApiUseCase.execute; ApiDependencies is an alias.
 */
package ru.syneren.summer.api

import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import ru.syneren.summer.api.status.StatusProvider

data class Dependencies(
    val client: HttpClient,
    val connectionChecker: StatusProvider,
    val apiExceptionsParser: ApiExceptionsParser,
    val json: Json
)
typealias ApiDependencies = Dependencies
