/*
 * Implements CatalogSearchView by turning each callback into navigation on the fragment's router.
 * Every method but hideSuggestions pushes an ArgsFragmentFeature for some screen, with both of its
 * flags set to true. hideSuggestions calls exit instead.
 */
package ru.syneren.eshop.ui.catalog.categories

import app.model.GroupWithRelations
import ru.syneren.eshop.presentation.catalog.CatalogSearchView
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.boarddetails.BoardDetailsArgs
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.catalog.products.ProductsArgs
import ru.syneren.eshop.ui.catalog.search.Args
import ru.syneren.eshop.ui.display.FavoriteProductsArgs

class CategoriesRouter(val fragment: CategoriesFragment) : CatalogSearchView {

    override fun setQuery(itemId: String) {
        // Opens the catalog item details screen for this id, with an empty list and the flag set
        // to false.
        fragment.router.navigateTo(ArgsFragmentFeature(CatalogItemDetailsArgs(itemId, listOf(), false), true, true))
    }

    override fun showEmptyState() {
        fragment.router.navigateTo(ArgsFragmentFeature(Args(), true, true))
    }

    override fun hideLoading() {
        fragment.router.navigateTo(ArgsFragmentFeature(FavoriteProductsArgs(), true, true))
    }


    override fun addProduct(category: GroupWithRelations) {
        // Opens the products screen for the category by name and id, with the other two arguments
        // null.
        fragment.router.navigateTo(ArgsFragmentFeature(ProductsArgs(category.name, category.id, null, null), true, true))
    }

    override fun showProduct(category: GroupWithRelations) {
        // Opens another categories screen nested under this category. The id is null, so the
        // category object alone identifies it.
        fragment.router.navigateTo(ArgsFragmentFeature(CategoriesArgs(category, null), true, true))
    }

    override fun showSuggestions(productIds: List<String>) {
        // Opens the products screen for an explicit list of product ids, with name and category id
        // left null.
        fragment.router.navigateTo(ArgsFragmentFeature(ProductsArgs(null, null, productIds, null), true, true)
        )
    }

    override fun hideSuggestions() {
        fragment.router.exit()
    }

    override fun showError(categoryId: String) {
        // Opens the products screen by category id only.
        fragment.router.navigateTo(ArgsFragmentFeature(ProductsArgs(null, categoryId, null, null), true, true))
    }

    override fun showMessage(catalogBoardId: String) {
        // Opens the board details screen for this board id with its flag set to true.
        fragment.router.navigateTo(ArgsFragmentFeature(BoardDetailsArgs(catalogBoardId, null, true), true, true))
    }
}
