package ru.syneren.eshop.domain.catalog

import app.model.SearchFilter

/** Items of the catalog group [groupId] that match [filter], with the filters available for them */
data class CatalogFiltersParams(val groupId: String, val filter: SearchFilter)
