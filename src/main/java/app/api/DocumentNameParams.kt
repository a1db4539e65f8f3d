/*
 * Serializable parameter holder for a document name, printed as Params(documentName=...).
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
data class DocumentNameParams(val documentName: String) {
	override fun toString(): String = "Params(documentName=$documentName)"
}
