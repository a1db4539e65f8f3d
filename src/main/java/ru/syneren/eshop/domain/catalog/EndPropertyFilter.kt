/*
 * Filter fragment that matches properties whose key field equals the string end.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

object EndPropertyFilter {
    val buildFilter: PropertyBuilder.() -> Unit = {
        key = "properties.key"
        stringValue = "end"
    }
}
