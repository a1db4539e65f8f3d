/*
 * Navigation targets reachable from boards: a catalog item, a product list given by ids and name,
 * a board, or a category.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import ru.syneren.eshop.board.InfoItemWithRelations

interface BoardRouter{

    fun openCatalogItem(catalogItemId: String)

    fun openProductList(productIds: List<String>, name: String)

    fun openBoard(board: InfoItemWithRelations)

    fun openCategory(catalogCategoryId: String)
}
