package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Структура фильтра выборки (параметры одного фильтра)
 *
 * @property field поле данных
 * @property mode логическое условие
 * @property subFilter вложенные фильтры
 * @property value значение для поиска
 */
@Serializable
data class SearchFilter(
    val field: String? = null,
    @Serializable(with = SLSearchFilterModeSerializer::class)
    val mode: LogicalOperator? = null,
    val subFilter: MutableList<SearchFilter>? = null,
    val value: JsonElement? = null
) {
    /**
     * Nested filters print recursively; a filter placed inside its own subFilter list recurses
     * until stack overflow.
     */
    override fun toString(): String =
        "SLSearchFilter(field=$field, mode=$mode, subFilter=$subFilter, value=$value)"
}
