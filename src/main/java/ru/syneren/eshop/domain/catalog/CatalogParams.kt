/*
 * Sealed root for catalog parameter types, letting when checks be exhaustive.
 */
package ru.syneren.eshop.domain.catalog

sealed class CatalogParams
