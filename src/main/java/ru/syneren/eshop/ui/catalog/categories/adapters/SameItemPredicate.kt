package ru.syneren.eshop.ui.catalog.categories.adapters

import app.model.GroupWithRelations

/** Treats two categories as the same item when their ids are equal. */
internal object SameItemPredicate : (GroupWithRelations, GroupWithRelations) -> Boolean {

    /**
     * Only ids are compared, so a renamed category still counts as the same item.
     */
    override fun invoke(old: GroupWithRelations, new: GroupWithRelations): Boolean =
            old.id == new.id
}
