/*
 * Contract for a base view that can navigate to a link string.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

interface CatalogItemDetailsRouter: BaseView {

    fun navigateTo(link:String)

}
