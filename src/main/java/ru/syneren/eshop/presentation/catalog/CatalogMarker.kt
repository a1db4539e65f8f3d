/*
 * Declares a member-less marker interface that adds a type but no behavior.
 */
package ru.syneren.eshop.presentation.catalog

interface CatalogMarker {}
