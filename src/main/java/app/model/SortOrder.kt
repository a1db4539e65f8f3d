/*
 * Defines the two sort directions, descending then ascending, in that order.
 */
package app.model

enum class SortOrder {
    DESC, ASC
}
