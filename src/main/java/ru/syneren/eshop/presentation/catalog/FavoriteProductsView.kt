package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.Gallery

interface FavoriteProductsView{
    fun showProductDialog(catalogItem:CatalogItemWithRemains,title:String,message:String)

    fun showQuantity(gallery: Gallery, quantity: Int)

    fun showLoading()

    fun hideLoading()

}
