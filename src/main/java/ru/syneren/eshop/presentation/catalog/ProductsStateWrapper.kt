package ru.syneren.eshop.presentation.catalog

import app.model.GroupWithRelations
import ru.syneren.eshop.board.CartBanner

/** The categories screen's view state as kept by [CategoriesPresenter]: a new view gets the kept values */
class ProductsStateWrapper internal constructor(presenter: CategoriesPresenter, state: CatalogItemDetailsView) : CatalogItemDetailsView {
    /**
     * Each initial value is used only while the presenter has kept nothing under that name.
     */
    override var filters: List<CartBanner> by presenter.bindProperty(state::filters, state.filters)
    override var products: List<GroupWithRelations> by presenter.bindProperty(state::products, state.products)
    /**
     * Unlike the others, the title starts from the presenter's categoryTitle, not from the new
     * view's value.
     */
    override var title: String by presenter.bindProperty(state::title, presenter.categoryTitle)
    override var isLoadingShowed: Boolean by presenter.bindProperty(state::isLoadingShowed, state.isLoadingShowed)
}
