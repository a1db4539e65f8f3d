/*
 * Enumerates the two logical operators AND and OR; their ordinals follow this declaration order.
 */
package app.model

enum class LogicalOperator {
    AND,
    OR
}
