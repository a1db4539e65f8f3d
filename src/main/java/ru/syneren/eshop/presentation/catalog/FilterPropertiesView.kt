/*
 * Describes a view with a writable list of RemainsInCity entries and a writable loading flag.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.RemainsInCity

interface FilterPropertiesView {

    var remains: List<RemainsInCity>

    var isLoading: Boolean
}
