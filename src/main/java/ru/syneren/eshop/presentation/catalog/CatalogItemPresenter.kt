package ru.syneren.eshop.presentation.catalog

import mvp.base.executor.core.loader
import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.appKodein
import ru.syneren.eshop.domain.catalog.ProductParams
import ru.syneren.eshop.domain.catalog.RemainsInCityRepository
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.RemainsInCity
import ru.syneren.eshop.presentation.BasePresenter

class CatalogItemPresenter(private val product: CatalogItemWithRemains): BasePresenter<FilterPropertiesView, CatalogListener, ProductViewStateImpl, CatalogMarker>() {
    private val state = ProductViewStateImpl(product)

    override fun getState(): ProductViewStateImpl {
        return state
    }

    private val remainsLoader = loader<List<RemainsInCity>, ProductParams>(
            useCase = appKodein.direct.instance<RemainsInCityRepository>(),
            isLoadingShowing = { FilterLoadingProperty(currentViewState) },
            listEmptyCheck = { currentViewState.properties.isEmpty() },
            errors = false
    ) { deferred, _ ->
        currentViewState.setProperties(deferred.await())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        remainsLoader.post(ProductParams(product.id))
    }

    override fun onStart() {
        super.onStart()
        remainsLoader.post(ProductParams(product.id))
    }

    override fun reduceViewState(viewState: FilterPropertiesView): FilterPropertiesView = DelegatingProductsState(this, viewState)

}
