/*
 * Paging input whose defaults request limit 100 at offset 0.
 */
package ru.syneren.eshop.loyalty

data class PagingParams(
    var limit: Double = 100.0,
    var offset: Double = 0.0
) {
    override fun toString() = "Params(limit=$limit, offset=$offset)"
}
