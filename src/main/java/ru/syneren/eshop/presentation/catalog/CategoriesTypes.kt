package ru.syneren.eshop.presentation.catalog

// The categories screen's presenter names its view parts by role; the view declares them under these names

/** The view state of the categories screen: banners (filters), categories (products), title, progress */
typealias CategoriesState = CatalogItemDetailsView

/** The view methods of the categories screen: load error (onSearchCleared), open an outside link (onSuggestionSelected) */
typealias CategoriesEvents = SearchListener

/**
 * The categories screen's initial state under the name its presenter uses; it is the same type as
 * InitialState2.
 */
typealias CategoriesInitialState = InitialState2

/** The navigation of the categories screen (its methods are named by the declaring interface) */
typealias CategoriesRouter = CatalogSearchView

/** The shown categories, under the name the loaders' emptiness check reads them */
internal fun CatalogItemDetailsView.getItems(): List<app.model.GroupWithRelations> = products
