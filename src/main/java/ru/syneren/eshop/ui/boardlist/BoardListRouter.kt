/*
 * Turns the presenter's navigation requests into screen pushes. Each method wraps the matching
 * screen args in ArgsFragmentFeature with both flags set to true and hands it to the fragment's
 * router.
 */
package ru.syneren.eshop.ui.boardlist

import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.catalog.nodes.switchmaps.BoardRouter
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.boarddetails.BoardDetailsArgs
import ru.syneren.eshop.ui.catalog.categories.CategoriesArgs
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.catalog.products.Args as ProductsArgs

internal class BoardListRouter(
        val fragment: BoardListFragment
): BoardRouter {
    override fun openProductList(productIds: List<String>, name: String) {
        // The products screen receives only the id list; the other three arguments are null.
        fragment.router.navigateTo(ArgsFragmentFeature(ProductsArgs(null, null, productIds, null), true, true))
    }

    override fun openCatalogItem(catalogItemId: String) {
        fragment.router.navigateTo(ArgsFragmentFeature(CatalogItemDetailsArgs(catalogItemId, emptyList(), false), true, true))
    }

    override fun openBoard(board: InfoItemWithRelations) {
        // board.id must not be null, because the !! operator throws a NullPointerException
        // otherwise. The whole board object is passed along with its id.
        fragment.router.navigateTo(ArgsFragmentFeature(BoardDetailsArgs(board.id!!, board, false), true, true))
    }

    override fun openCategory(catalogCategoryId: String) {
        fragment.router.navigateTo(ArgsFragmentFeature(CategoriesArgs(null, catalogCategoryId), true, true))
    }

}
