package ru.syneren.eshop.entity.catalog

/** The product list's sort order under the name the catalog's view state uses */
typealias Order = ru.syneren.eshop.catalog.model.SortType
