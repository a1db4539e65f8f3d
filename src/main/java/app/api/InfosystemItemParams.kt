/*
 * Serializable pair of infosystem and item identifiers, printed as Params(infosystemId=...,
 * itemId=...).
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
data class InfosystemItemParams(val infosystemId: String, val itemId: String) {
	override fun toString(): String = "Params(infosystemId=$infosystemId, itemId=$itemId)"
}
