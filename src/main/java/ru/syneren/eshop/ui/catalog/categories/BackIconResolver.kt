/*
 * Supplies the toolbar back icon: none on the root categories screen, otherwise the back drawable.
 */
package ru.syneren.eshop.ui.catalog.categories

import ru.eshop.theox.R

internal class BackIconResolver(val fragment: CategoriesFragment) : () -> Int? {

    override fun invoke(): Int? =
        if (fragment.isRoot) {
            null
        } else {
            R.drawable.main_back
        }
}
