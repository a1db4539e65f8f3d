/*
 * Groups items into an indexed section with orientation; name may be null.
 */
package ru.syneren.eshop.board

data class BoardSection(
    val name: String?,
    val index: Int,
    val type: Orientation,
    val items: List<InfoItemWithRelations>
) {
    companion object
}
