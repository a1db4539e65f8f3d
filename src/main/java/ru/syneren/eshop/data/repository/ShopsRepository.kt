package ru.syneren.eshop.data.repository

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.promo.CatalogItemListenerImpl

/**
 * Keeps each catalog item the user works with (cart, favourites, recommendations) in `catalog_items`, under the name
 * data/ShopsRepositoryFactory builds: promo/CatalogItemListenerImpl writes them.
 */
class ShopsRepository(
    db: AppModules,
    json: Json
) : CatalogItemListener by CatalogItemListenerImpl(db, json)
