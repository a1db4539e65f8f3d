/*
 * Pairs one category group with its list of subcategory groups.
 */
package ru.syneren.eshop.catalog.model

import app.model.GroupWithRelations

data class Categories(val category: GroupWithRelations, val subCategories: List<GroupWithRelations>)
