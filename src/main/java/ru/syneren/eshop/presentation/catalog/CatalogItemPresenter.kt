/*
 * Presents one product together with its remains per city. A loader fetches the remains for the
 * product's id and stores them in the view state. It runs on the first view attach and again on
 * each onStart, so the list is refreshed whenever the screen comes back.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.Executor
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.appKodein
import ru.syneren.eshop.domain.catalog.ProductParams
import ru.syneren.eshop.domain.catalog.GetRemainsInCityUseCase as RemainsInCityRepository
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.RemainsInCity
import ru.syneren.eshop.presentation.BasePresenter

class CatalogItemPresenter(private val product: CatalogItemWithRemains): BasePresenter<FilterPropertiesView, CatalogListener, InitialState, CatalogMarker>() {
    private val state = InitialState(product)

    override fun getState(): InitialState {
        return state
    }

    /**
     * The loader gets the loading flag as a reference to viewState.isLoading and judges emptiness
     * by viewState.remains.
     */
    private val remainsLoader = loader<List<RemainsInCity>, ProductParams>(
            useCase = appKodein.direct.instance<RemainsInCityRepository>(),
            isLoadingShowing = { viewState::isLoading },
            listEmptyCheck = { viewState.remains.isEmpty() },
            errors = false
    ) { deferred, _ ->
        viewState.remains = deferred.await()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        remainsLoader.execute(ProductParams(product.id))
    }

    override fun onStart() {
        super.onStart()
        remainsLoader.execute(ProductParams(product.id))
    }

    override fun createViewState(viewState: FilterPropertiesView): FilterPropertiesView = DelegatingProductsState(this, viewState)

}
