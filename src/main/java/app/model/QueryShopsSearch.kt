/*
 * Holds the parameters of a shops search. Every field is optional and null by default, and query
 * is kept as a raw JsonElement, so any JSON tree passes through without a fixed shape.
 */
package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
public data class QueryShopsSearch(
    public val catalogItemIds: List<String>? = null,
    public val group: String? = null,
    public val limit: Long? = null,
    public val offset: Long? = null,
    public val order: QueryShopsSearchOrder? = null,
    public val orderBy: String? = null,
    public val query: JsonElement? = null,
    public val rectangle: Rectangle? = null,
) {
    override fun toString(): String {
        // The SLQueryShopsSearch label differs from the class name, so anything that matches this
        // output must use that label.
        return "SLQueryShopsSearch(catalogItemIds=" + catalogItemIds + ", group=" + group + ", limit=" + limit +
            ", offset=" + offset + ", order=" + order + ", orderBy=" + orderBy + ", query=" + query +
            ", rectangle=" + rectangle + ")"
    }
}
