/*
 * Sets up a PropertyBuilder that matches properties.key against the string sort.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

internal val sortPropertiesBuilder: PropertyBuilder.() -> Unit = {
    key = "properties.key"

    stringValue = "sort"
}
