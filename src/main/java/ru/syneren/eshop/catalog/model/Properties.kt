/*
 * Catalog content variant that holds a list of attributes.
 */
package ru.syneren.eshop.catalog.model

data class Properties(val items: List<Attribute>) : CatalogContent()
