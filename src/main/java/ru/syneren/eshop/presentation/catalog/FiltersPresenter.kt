/*
 * Edits the catalog filter selection and publishes it as one SelectedCatalogFilters value. Price
 * bounds live in minPrice and maxPrice, and null stands for "no narrower than the filter's own
 * range". Property toggles and multi-select merges replace the view state's selectedFilter.
 * applyFilters and clearFilters write a result to the shared ResultPriceRangeHolder and then call
 * router.clearSelection. On first attach, a result left in FilterValuesResultHolder by the values
 * screen is merged in.
 */
package ru.syneren.eshop.presentation.catalog

import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.PriceRange
import ru.syneren.eshop.catalog.model.PriceRange2
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.presentation.BasePresenter2

class FiltersPresenter(private val filters: List<CatalogFilter>, private val filterState: SelectedCatalogFilters?) :
    BasePresenter2<FiltersViewStateHolder, FiltersView, FiltersViewState, FilterValuesView>() {

    private val filterValuesResultHolder: FilterValuesResultHolder by AppKodein.kodein.instance()
    private val resultPriceRangeHolder: ResultPriceRangeHolder by AppKodein.kodein.instance()
    private val analyticsSender: ErrorTextView by AppKodein.kodein.instance()

    private val viewStateHolder = FiltersViewState()
    /**
     * Requires at least one PriceRange in filters, because first() throws NoSuchElementException
     * otherwise. If there are several, only the first sets the bounds.
     */
    private val priceRangeFilter = filters.filterIsInstance<PriceRange>().first()

    /**
     * The bounds live here, outside the view state, and only setMinPrice and setMaxPrice write
     * them.
     */
    private var minPrice: Int? = null
    private var maxPrice: Int? = null

    /**
     * Stored bounds are first clamped into the filter's range, then the setters drop any bound
     * equal to an edge. With a range of 100..5000, a stored min of 50 becomes 100 and then null,
     * while a stored min of 300 is kept.
     */
    init {
        setMinPrice(filterState?.priceRange?.min?.coerceAtLeast(priceRangeFilter.min))
        setMaxPrice(filterState?.priceRange?.max?.coerceAtMost(priceRangeFilter.max))
    }

    // A bound is kept only when it narrows the filter's own range
    fun setMinPrice(min: Int?) {
        // The comparison is strict, so a min equal to the filter minimum is stored as null.
        minPrice = if (min != null && min > priceRangeFilter.min) {
            min
        } else {
            null
        }
    }

    fun setMaxPrice(max: Int?) {
        // Likewise, with a filter max of 5000, a max of 5000 or above becomes null and 4999 is
        // kept.
        maxPrice = if (max != null && max < priceRangeFilter.max) {
            max
        } else {
            null
        }
    }

    /**
     * Each bound goes through its own setter, so either one can end up null on its own.
     */
    fun setPriceRange(priceFrom: Int, priceTo: Int) {
        setMinPrice(priceFrom)
        setMaxPrice(priceTo)
    }

    fun setPropertyChecked(propertyKey: String, isChecked: Boolean) {
        // Replaces the selection with a new value from withToggle instead of mutating the current
        // one.
        viewState.selectedFilter = viewState.selectedFilter.withToggle(propertyKey, isChecked)
    }

    fun onFilterSelected(filter: MultiSelect) {
        // Passes the values currently chosen for this property key, which may be none, so the
        // values screen opens pre-checked.
        viewState.selectedFilter.findMultiSelectValues(filter.propertyKey).let {
            router.showFilterValues(filter, it)
        }
    }

    fun getFilters() = filters

    /** The filters selected when the screen was opened */
    internal val initialFilters: SelectedCatalogFilters get() = filterState ?: SelectedCatalogFilters.EMPTY

    fun getMaxPrice() = maxPrice

    fun getMinPrice() = minPrice

    fun clearFilters() {
        // Publishes an empty selection object rather than leaving the holder unchanged, so the
        // receiver sees an explicit reset.
        resultPriceRangeHolder.value = SelectedCatalogFilters.empty()
        router.clearSelection()
    }

    fun applyFilters() {
        // Null bounds are passed through as open ends of PriceRange2, and the price range replaces
        // whatever the selection held before.
        resultPriceRangeHolder.value = viewState.selectedFilter.copy(priceRange = PriceRange2(min = minPrice, max = maxPrice))
        // Sends the bounds as text, for example "300 - null" when only a minimum is set.
        analyticsSender.showErrorMessage("$minPrice - $maxPrice")
        router.clearSelection()
    }

    override fun getState(): FiltersViewState = viewStateHolder

    override fun createViewState(viewState: FiltersViewStateHolder): FiltersViewStateHolder = FiltersViewStateImpl(this, viewState)
    /**
     * Runs only on the first attach and after the base class setup. A pending values result, if
     * present, is destructured into key and values and merged into the selection.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        filterValuesResultHolder.value?.let { (propertyKey, values) ->
            viewState.selectedFilter = viewState.selectedFilter.withMultiSelect(propertyKey, values)
        }
    }
}
