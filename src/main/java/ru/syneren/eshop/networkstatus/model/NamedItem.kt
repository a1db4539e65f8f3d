/*
 * Describes an item by three non-null strings: id, title and url.
 */
package ru.syneren.eshop.networkstatus.model

interface NamedItem {
    val id: String
    val title: String
    val url: String
}
