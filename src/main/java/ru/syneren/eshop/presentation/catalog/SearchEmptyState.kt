/*
 * Holds no data and serves as the search presenter's state type.
 */
package ru.syneren.eshop.presentation.catalog

class SearchEmptyState
