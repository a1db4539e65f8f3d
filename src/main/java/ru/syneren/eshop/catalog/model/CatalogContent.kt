/*
 * Sealed root for catalog content; Description and Properties here extend it.
 */
package ru.syneren.eshop.catalog.model

sealed class CatalogContent
