/*
 * Selects a board item by id, and whether to read catalog banners.
 */
package ru.syneren.eshop.domain.board

data class GetBoardByIdParams(val boardId: String, val isCatalog: Boolean) {
    override fun toString() = "Params(boardId=$boardId, isCatalog=$isCatalog)"
}
