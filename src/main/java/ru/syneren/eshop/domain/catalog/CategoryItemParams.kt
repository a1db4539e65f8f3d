package ru.syneren.eshop.domain.catalog

import app.model.GroupWithRelations

internal data class CategoryItemParams(val category: GroupWithRelations)
