package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.model.catalog.CatalogItemWithRemains

data class Remove(
    val catalogItem: CatalogItemWithRemains
) : CatalogAction()
