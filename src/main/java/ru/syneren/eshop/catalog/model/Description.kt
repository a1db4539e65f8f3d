/*
 * Catalog content variant that carries a single text string.
 */
package ru.syneren.eshop.catalog.model

data class Description(val text: String) : CatalogContent()
