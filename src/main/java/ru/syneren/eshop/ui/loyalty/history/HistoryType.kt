/*
 * The direction of a history entry, which chooses the row's sign and colour in the adapter.
 */
package ru.syneren.eshop.ui.loyalty.history

enum class HistoryType {
    POSITIVE, NEGATIVE
}
