package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.catalog.model.RemainsInCity

interface FilterPropertiesView {

    var properties: MutableList<RemainsInCity>?

    var isLoading: Boolean
}
