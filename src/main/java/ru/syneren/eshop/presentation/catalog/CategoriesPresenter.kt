package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.CancellationException
import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.domain.catalog.CategoriesParams
import ru.syneren.eshop.domain.catalog.CategoryItemParams
import ru.syneren.eshop.domain.catalog.CategoryParams
import ru.syneren.eshop.domain.catalog.GetBannerListUseCase
import ru.syneren.eshop.domain.catalog.GetCategoriesUseCase
import ru.syneren.eshop.domain.catalog.GetCategoryByIdUseCase
import ru.syneren.eshop.domain.catalog.ProductIdsParams
import ru.syneren.eshop.domain.catalog.SelectBannerUseCase
import ru.syneren.eshop.domain.catalog.SelectCategoryUseCase
import ru.syneren.eshop.board.ActionType
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.presentation.BasePresenter
import app.model.GroupWithRelations
import shared.core.mvp.usecase.execute
import shared.core.mvp.usecase.executor

class CategoriesPresenter(private val category: GroupWithRelations?, private val categoryId: String?) : BasePresenter<CategoriesState, CategoriesEvents, CategoriesInitialState, CategoriesRouter>() {

    private val analyticsSender by AppKodein.kodein.instance<CategoriesAnalytics>()

    private val configuration by AppKodein.kodein.instance<Configuration>()

    private val initialState = CategoriesInitialState(
            configuration.catalog.isDefault,
            configuration.catalog.isShopping,
            category == null && categoryId == null,
            configuration.menuItems.containsKey(MainSection.SHOPPING_CART)
    )

    private val rootCategoriesLoader = executor(AppKodein.kodein.direct.instance<GetBannerListUseCase>()) { deferred, _ ->

        viewState.banners = deferred.await()

    }

    private val categoryByIdExecutor = executor(
            AppKodein.kodein.direct.instance<GetCategoryByIdUseCase>(),
            { viewState.loadingShown = true },
            { viewState.loadingShown = false },
            false
    ) { deferred, params ->

        try {

            deferred.await().let {

                viewState.title = it.category.name

                if (it.subCategories.isNotEmpty()) {

                    viewState.products = it.subCategories
                    firstLoad = false

                } else {

                    with(router) {

                        showEmptyState()
                        showMessage(params.categoryId!!)

                    }

                }

            }

        } catch (e: CancellationException) {

            throw e

        } catch (e: Throwable) {

            view.showError()

            viewState.loadingShown = false

            throw e

        }

    }

    private val categoriesLoader = executor(
            AppKodein.kodein.direct.instance<GetCategoriesUseCase>(),
            { viewState.loadingShown = true },
            { viewState.loadingShown = false },
            false
    ) { deferred, _ ->

        viewState.products = deferred.await()
        firstLoad = false

    }

    private var firstLoad: Boolean = true

    private val selectBannerAction = executor(AppKodein.kodein.direct.instance<SelectBannerUseCase>()) { deferred, _ ->

        deferred.await()

    }

    private val selectCategoryAction = executor(AppKodein.kodein.direct.instance<SelectCategoryUseCase>()) { deferred, params ->

        if (deferred.await()) {

            router.showCategory(
                    params.category
            )

        } else {

            router.showCategoryProducts(params.category)

        }

    }


    private fun loadRootCategories() {
        if (category == null) {
            rootCategoriesLoader.execute()
        }
    }

    private fun loadCategories() {

        if (categoryId != null) {
            categoryByIdExecutor.execute(CategoryParams(categoryId, firstLoad))
        } else {
            loadRootCategories()
            categoriesLoader.execute(CategoriesParams(category, firstLoad))
        }

    }

    override fun onStart() {
        super.onStart()

        loadCategories()
    }

    fun onBack() {
        router.onBack()

    }

    fun onRefresh() {

        firstLoad = true

        loadCategories()

    }

    fun onReload() {
        loadCategories()
    }

    fun onNext() {
        router.onNext()
    }

    override fun getInitialState(): CategoriesInitialState {

        return initialState

    }

    fun onBannerOpened(banner: InfoItemWithRelations) {

        val needGetRemains = banner.getCanAddToCart()
        selectBannerAction.execute(ProductIdsParams(needGetRemains))
    }

    override fun attachViewState(viewState: CategoriesState): CategoriesState {

        return ProductsStateWrapper(this, viewState)

    }

    fun onCategorySelected(category: GroupWithRelations) {

        analyticsSender.onCategorySelected(category.id)

        selectCategoryAction.execute(CategoryItemParams(category))

    }

    fun onBannerClick(banner: InfoItemWithRelations) {
        val actionType = banner.actionType
        if (actionType != null) {
            when (actionType) {
                ActionType.CATALOG_GROUP -> {
                    router.showMessage(banner.getCanAddToCart().first())
                }
                ActionType.DESCRIPTION -> {
                    // a description is opened only when the banner has both a title and a body
                    if (!banner.title.isNullOrEmpty()) {
                        if (banner.body!!.length > 0) {
                            router.showDescription(banner.id!!)
                        }
                    }
                }
                ActionType.CATALOG_ITEM -> {
                    router.showProduct(banner.getCanAddToCart().first())
                }
                ActionType.CATALOG_ITEMS -> {
                    router.showProducts(banner.getCanAddToCart())
                }
                ActionType.EXT_URL -> {
                    view.openUrl(banner.getCanAddToCart().first())
                }
            }
        }
    }
}
