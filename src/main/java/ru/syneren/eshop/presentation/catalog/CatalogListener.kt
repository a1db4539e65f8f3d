/*
 * Declares an empty catalog interface with no members, usable only as a type.
 */
package ru.syneren.eshop.presentation.catalog

interface CatalogListener {}
