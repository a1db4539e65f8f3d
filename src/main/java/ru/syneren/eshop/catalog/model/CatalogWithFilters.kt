/*
 * Holds a list of CartItem entries alongside a list of CatalogFilter values.
 */
package ru.syneren.eshop.catalog.model

import ru.syneren.eshop.checkout.CartItem

data class CatalogWithFilters(
  val items: List<CartItem>,
  val filters: List<CatalogFilter>,
)
