/*
 * Wraps a single GroupWithRelations as a category parameter.
 */
package ru.syneren.eshop.domain.catalog

import app.model.GroupWithRelations

data class CategoryItemParams(val category: GroupWithRelations)
