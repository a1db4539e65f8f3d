/*
 * Turns typed text into search suggestions. Each text change cancels the pending search. For a
 * query with at least three characters after trimming, it schedules a search 500 ms later, and the
 * result becomes the suggestions. A generation counter goes up on every cancel, so a delayed
 * callback can tell it was superseded, and only the latest query runs. Submitting, selecting an
 * item or destroying the presenter also cancels. An empty query clears the suggestions at once.
 */
package ru.syneren.eshop.presentation.catalog

import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.domain.catalog.SearchParams
import ru.syneren.eshop.domain.catalog.SearchProductsUseCase
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.BasePresenter2

class CatalogSearchPresenter : BasePresenter2<SuggestionsState, DelayedActions, SearchEmptyState, SearchActions>() {

    private val emptyState: SearchEmptyState = SearchEmptyState()
    private var searchGeneration = 0
    private val searchExecutor = executor(kodein.direct.instance<SearchProductsUseCase>()) { deferred, _ ->
        viewState.suggestions = deferred.await()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelPendingSearch()
    }

    override fun getState(): SearchEmptyState = emptyState

    private fun cancelPendingSearch() {
        searchGeneration++
        searchExecutor.cancel()
    }

    fun submitSearch(query: String) {
        cancelPendingSearch()
        router.onQuerySubmitted(query)
    }

    fun onQueryTextChanged(query: String) {
        cancelPendingSearch()
        if (query.isNotEmpty()) {
            // For example, "ab " trims to two characters and schedules nothing, although the
            // earlier search has already been cancelled.
            if (query.trim().length < 3) return
            val generation = searchGeneration
            view.postDelayed(500) {
                if (generation == searchGeneration)
                    searchExecutor.execute(SearchParams(query))
            }
        } else
            viewState.suggestions = emptyList()
    }

    fun onItemSelected(item: CatalogItemWithRemains) {
        cancelPendingSearch()
        router.onItemClick(item)
    }

    override fun createViewState(viewState: SuggestionsState): SuggestionsState =
        SuggestionsStateImpl(this, viewState)

    override fun handleError(e: Throwable) {
        view.showLoadingError()
        throw e
    }

    companion object
}
