/*
 * Declares a Loggable subclass with an internal constructor and no members.
 */
package ru.syneren.eshop.ui.catalog.details

class CatalogItemDetailsFragmentCompanion internal constructor() : app.logging.Loggable()
