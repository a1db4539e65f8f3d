/*
 * Holds a serializable group record in which name is required and every other field defaults to
 * null. Its toString prints a fixed label, and shows importFlag under the key _import.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
public data class GroupWithRelations(
    public val defaultTemplateId: String? = null,
    public val id: String? = null,
    public val importFlag: Boolean? = null,
    public val name: String,
    public val parent: String? = null,
    public val weight: Int? = null,
    public val properties: List<Property>? = null,
) {
    override fun toString(): String {
        // The label and the _import key differ from the class and property names, so anything that
        // matches this text must use these spellings.
        return "SLGroupWithRelations(defaultTemplateId=" + defaultTemplateId + ", id=" + id + ", _import=" +
            importFlag + ", name=" + name + ", parent=" + parent + ", weight=" + weight + ", properties=" +
            properties + ")"
    }
}
