/*
 * Answers a clear-selection request by exiting through the owning fragment's router.
 */
package ru.syneren.eshop.ui.catalog.filters

import ru.syneren.eshop.presentation.catalog.SelectedValuesView

internal class BackNavListener(
    private val owner: SelectFilterValuesFragment
) : SelectedValuesView {
    override fun clearSelection() {
        owner.router.exit()
    }

}
