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
        fragment.screen.b(ArgsFragmentFeature(CatalogItemDetailsArgs(itemId, listOf(), false), true, true))
    }

    override fun showEmptyState() {
        fragment.screen.b(ArgsFragmentFeature(Args(), true, true))
    }

    override fun hideLoading() {
        fragment.screen.b(ArgsFragmentFeature(FavoriteProductsArgs(), true, true))
    }


    override fun addProduct(category: GroupWithRelations) {
        fragment.screen.b(ArgsFragmentFeature(ProductsArgs(category.name, category.id, null, null), true, true))
    }

    override fun showProduct(category: GroupWithRelations) {
        fragment.screen.b(ArgsFragmentFeature(CategoriesArgs(category, null), true, true))
    }

    override fun showSuggestions(productIds: List<String>) {
        fragment.screen.b(ArgsFragmentFeature(ProductsArgs(null, null, productIds, null), true, true)
        )
    }

    override fun hideSuggestions() {
        fragment.screen.b()
    }

    override fun showError(categoryId: String) {
        fragment.screen.b(ArgsFragmentFeature(ProductsArgs(null, categoryId, null, null), true, true))
    }

    override fun showMessage(catalogBoardId: String) {
        fragment.screen.b(ArgsFragmentFeature(BoardDetailsArgs(catalogBoardId, null, true), true, true))
    }
}
