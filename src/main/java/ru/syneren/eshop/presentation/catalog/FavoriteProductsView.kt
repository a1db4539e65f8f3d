/*
 * Callbacks a product view implements: share an item with short and long links, open a gallery at
 * a position, show two errors.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.Gallery

interface FavoriteProductsView{
    fun shareProduct(catalogItem:CatalogItemWithRemains,shortLink:String,longLink:String)

    fun showGallery(gallery: Gallery, position: Int)

    fun showLoadingError()

    fun showItemNotExists()

}
