package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Свойство инвентарной единицы (значение + идентификатор + вложения)
 *
 * @property key идентификатор свойства
 * @property name описание свойства
 * @property type тип свойства
 * @property view вид значения
 * @property value значение свойства
 * @property _import признак импортированного свойства
 * @property extra внешний объект
 */
@Serializable
data class Property(
    val extra: JsonElement? = null,
    val _import: Boolean? = null,
    val key: String,
    val name: String? = null,
    @Serializable(with = PropertyValueTypeSerializer::class)
    val type: ItemPropertyType,
    @Serializable(with = SLIPropertyValueViewSerializer::class)
    val view: ValueType? = null,
    val value: List<JsonElement>? = null
) {
    /**
     * Prints the SLIPropertyValue label, one of the alias names below, rather than Property.
     */
    override fun toString(): String =
        "SLIPropertyValue(extra=$extra, _import=$_import, key=$key, name=$name, type=$type, view=$view, value=$value)"
}
/**
 * The aliases name the same type, so values pass between them with no conversion.
 */
typealias PropertyValue = Property
typealias SLIPropertyValue = Property
typealias SLProperty = Property
