package ru.syneren.eshop.domain.catalog

/** The removal action of the favourites is declared as [Remove] */
typealias RemoveCatalogItemAction = Remove
