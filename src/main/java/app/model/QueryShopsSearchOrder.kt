/*
 * Two sort directions; SortDirection is another name for this type.
 */
package app.model

enum class QueryShopsSearchOrder{
    DESC, ASC
}
typealias SortDirection = QueryShopsSearchOrder
