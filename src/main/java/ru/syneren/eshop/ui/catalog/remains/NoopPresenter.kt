/*
 * Implements CatalogMarker; the constructor takes the fragment but keeps no reference to it.
 */
package ru.syneren.eshop.ui.catalog.remains

import ru.syneren.eshop.presentation.catalog.CatalogMarker

class NoopPresenter(fragment: CatalogItemRemainsFragment) : CatalogMarker
