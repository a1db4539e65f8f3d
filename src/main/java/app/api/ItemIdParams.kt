package app.api

import kotlinx.serialization.Serializable

/**
 * Универсальный класс единственных входных данных, для запросов, с
 * единственным строковым идентификатором.
 */
@Serializable
data class ItemIdParams(val itemId: String) {
    /**
     * Prints as "Params(itemId=42)" for itemId "42", not with the class name.
     */
    override fun toString(): String = "Params(itemId=$itemId)"
}
