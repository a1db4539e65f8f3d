package ru.syneren.eshop.domain.catalog

/** The catalog item asked for is no longer in the catalog (the details screen says so and closes) */
class ItemNotExistsException : Exception("Catalog item does not exist")
