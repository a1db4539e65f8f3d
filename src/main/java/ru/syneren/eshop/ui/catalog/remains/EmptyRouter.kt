/*
 * Implements CatalogListener with no members; the fragment returns it from createViewMethods.
 */
package ru.syneren.eshop.ui.catalog.remains

import ru.syneren.eshop.presentation.catalog.CatalogListener

class EmptyRouter : CatalogListener
