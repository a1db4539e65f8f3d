/*
 * Catalog action that carries no data, for clearing the favourites.
 */
package ru.syneren.eshop.domain.catalog

object ClearFavoritesAction : CatalogAction()
