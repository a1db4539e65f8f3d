/*
 * Lists five aggregation kinds: sum, min, average, max and terms.
 */
package app.model

enum class AggregationType {
    SUM,
    MIN,
    AVG,
    MAX,
    TERMS
}
