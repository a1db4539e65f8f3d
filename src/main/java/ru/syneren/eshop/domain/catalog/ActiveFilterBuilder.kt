/*
 * Sets up a PropertyBuilder that matches properties.key against the string active.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

internal val activeFilterBuilder: PropertyBuilder.() -> Unit = {
    key = "properties.key"

    stringValue = "active"
}
