/*
 * Pairs a list of URL strings with a selected index, which nothing checks against the list.
 */
package ru.syneren.eshop.catalog.model

data class Gallery(
    val urlList: List<String>,
    val selectedIndex: Int
)
