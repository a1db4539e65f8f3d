/*
 * Edits the chosen values of one MultiSelect filter and hands them back to the screen that opened
 * it. Each toggle or clear replaces the view state's selectedValues list rather than changing it
 * in place. applyChanges publishes the filter's property key with that list through a
 * FilterValuesResultHolder taken from the app's Kodein container. It then calls
 * router.clearSelection. FiltersPresenter reads the same holder when its view is first attached.
 */
package ru.syneren.eshop.presentation.catalog

import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.presentation.BasePresenter2

class FilterValuesPresenter(private val filter: MultiSelect, private val initialSelectedValues: List<String>): BasePresenter2<SelectedValuesViewModel, SelectedValuesViewState, SelectedValuesState, SelectedValuesView>() {
    /**
     * Resolved lazily from the app container. The value written here is the only channel back to
     * the filters screen.
     */
    private val filterValuesResultHolder: FilterValuesResultHolder by AppKodein.kodein.instance()

    /**
     * One instance per presenter, returned unchanged by getState.
     */
    private val state: SelectedValuesState = SelectedValuesState()

    fun getFilter() = filter

    /** The values selected when the screen was opened */
    internal val initialValues: List<String> get() = initialSelectedValues

    /**
     * The result is written before the router call, so the holder already carries the choice when
     * the previous screen resumes. An empty selection is published as an empty list, not as null.
     */
    fun applyChanges() {
        filterValuesResultHolder.value =
            SelectedValuesViewModelValues(
            key = filter.propertyKey,
            values = viewState.selectedValues
        )

        router.clearSelection()
    }

    fun clearSelection() {
        viewState.selectedValues = emptyList()
    }

    override fun getState(): SelectedValuesState = state

    override fun createViewState(viewState: SelectedValuesViewModel): SelectedValuesViewModel = SelectedValuesViewStateImpl(this, viewState)

    /**
     * Any existing copy of the value is removed first, then the value is appended only when
     * checked. The list never holds duplicates, and rechecking moves a value to the end. For
     * example, ["a","b"] with "a" checked gives ["b","a"], and with "a" unchecked gives ["b"].
     */
    fun setValueSelected(value: String, isChecked: Boolean) {
        viewState.selectedValues = viewState.selectedValues
            .filter { it != value } .let {
                if (isChecked) {
                    it + value
                } else {
                    it
                }
            }
    }
}
