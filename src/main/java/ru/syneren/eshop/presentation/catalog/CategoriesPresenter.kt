/*
 * Drives a catalog category screen. Whether it was given a category object, a category id or
 * neither decides what it loads. With an id it loads that category's subcategories; otherwise it
 * loads the category list, plus banner filters when there is no category object, and writes each
 * result into the view state. Every load runs an injected use case through an executor, and the
 * by-id and list loaders switch the loading flag on and off around the call. A firstLoad flag goes
 * with each load, is cleared after a successful one and is set again by onRefresh. Clicks on
 * categories and banners become use case runs or router navigation.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.CancellationException
import org.kodein.di.direct
import org.kodein.di.generic.instance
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
import ru.syneren.eshop.presentation.execute
import ru.syneren.eshop.domain.catalog.CatalogParams2

class CategoriesPresenter(private val category: GroupWithRelations?, private val categoryId: String?) : BasePresenter<CategoriesState, CategoriesEvents, CategoriesInitialState, CategoriesRouter>() {

    private val analyticsSender by AppKodein.kodein.instance<CategoriesAnalytics>()

    private val configuration by AppKodein.kodein.instance<Configuration>()

    /**
     * The third flag is true only on the root screen, where neither category nor categoryId was
     * given. The fourth flag tells whether the configured menu has a shopping cart section.
     */
    override val initialState = CategoriesInitialState(
            configuration.catalog.isSearchVisible,
            configuration.catalog.canOnlyAddOneItem,
            category == null && categoryId == null,
            configuration.menuItemMap.containsKey(MainSection.SHOPPING_CART)
    )

    private val rootCategoriesLoader = executor(AppKodein.kodein.direct.instance<GetBannerListUseCase>()) { deferred, _ ->

        viewState.filters = deferred.await()

    }

    /**
     * Sets the title from the loaded category and shows its subcategories only when there are any.
     * An empty list is handed to the router instead.
     */
    private val categoryByIdExecutor = executor(
            AppKodein.kodein.direct.instance<GetCategoryByIdUseCase>(),
            { viewState.isLoadingShowed = true },
            { viewState.isLoadingShowed = false },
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

                        hideSuggestions()
                        // The !! holds when this runs from loadCategories, which takes the by-id
                        // branch only when categoryId is non-null.
                        showError(params.categoryId!!)

                    }

                }

            }

        } catch (e: CancellationException) {

            // Cancellation is rethrown before the general catch, so a cancelled load skips the
            // failure handling below.
            throw e

        } catch (e: Throwable) {

            // Any other failure clears the search in the view and resets the loading flag, then
            // propagates to the caller.
            view.onSearchCleared()

            viewState.isLoadingShowed = false

            throw e

        }

    }

    private val categoriesLoader = executor(
            AppKodein.kodein.direct.instance<GetCategoriesUseCase>(),
            { viewState.isLoadingShowed = true },
            { viewState.isLoadingShowed = false },
            false
    ) { deferred, _ ->

        viewState.products = deferred.await()
        // After the first successful load, later loads pass false until onRefresh sets the flag to
        // true again.
        firstLoad = false

    }

    private var firstLoad: Boolean = true

    /** The title a subcategory's screen opens with: its category's name (the root and a category by id: none yet) */
    internal val categoryTitle: String get() = category?.name.orEmpty()

    /** The kept view state (the loaders' emptiness check and loading property read it) */
    internal fun getModel(): CategoriesState = viewState

    private val selectBannerAction = executor(AppKodein.kodein.direct.instance<SelectBannerUseCase>()) { deferred, _ ->

        deferred.await()

    }

    /**
     * A true result from the use case opens the product screen for the category; a false result
     * adds the category instead.
     */
    private val selectCategoryAction = executor(AppKodein.kodein.direct.instance<SelectCategoryUseCase>()) { deferred, params ->

        if (deferred.await()) {

            router.showProduct(
                    params.category
            )

        } else {

            router.addProduct(params.category)

        }

    }


    /**
     * Banner filters are loaded only on screens opened without a category object.
     */
    internal fun loadRootCategories() {
        if (category == null) {
            rootCategoriesLoader.execute()
        }
    }

    /**
     * categoryId takes priority. If both an id and a category are present, only the by-id load
     * runs. Otherwise the banner load (when there is no category) and the category list load both
     * start.
     */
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
        router.hideSuggestions()

    }

    /**
     * Resetting firstLoad first makes the reload pass true, as on the very first load. onReload
     * keeps the current value instead.
     */
    fun onRefresh() {

        firstLoad = true

        loadCategories()

    }

    fun onReload() {
        loadCategories()
    }

    /** The favourites row */
    fun onFavoritesClick() {
        router.hideLoading()
    }

    /** The search icon */
    fun onSearchClick() {
        router.showEmptyState()
    }

    fun onNext() {
        router.showEmptyState()
    }

    override fun getState(): CategoriesInitialState {

        return initialState

    }

    /**
     * The banner's values are passed on unchanged as product ids.
     */
    fun onBannerOpened(banner: InfoItemWithRelations) {

        val needGetRemains = banner.bannerValues
        selectBannerAction.execute(ProductIdsParams(needGetRemains))
    }

    override fun createViewState(viewState: CategoriesState): CategoriesState {

        return ProductsStateWrapper(this, viewState)

    }

    fun onCategorySelected(category: GroupWithRelations) {

        analyticsSender.logCategorySelected(category.name)

        selectCategoryAction.execute(CategoryItemParams(category))

    }

    /**
     * A banner with no action type does nothing. The branches that call first() need a non-empty
     * bannerValues list, or they throw NoSuchElementException.
     */
    fun onBannerClick(banner: InfoItemWithRelations) {
        val actionType = banner.actionType
        if (actionType != null) {
            when (actionType) {
                ActionType.CATALOG_GROUP -> {
                    router.showError(banner.bannerValues.first())
                }
                ActionType.DESCRIPTION -> {
                    // a description is opened only when the banner has both a title and a body
                    if (!banner.title.isNullOrEmpty()) {
                        if (!banner.body.isNullOrEmpty()) {
                            // The !! throws if the banner has no id.
                            router.showMessage(banner.id!!)
                        }
                    }
                }
                ActionType.CATALOG_ITEM -> {
                    router.setQuery(banner.bannerValues.first())
                }
                ActionType.CATALOG_ITEMS -> {
                    router.showSuggestions(banner.bannerValues)
                }
                ActionType.EXT_URL -> {
                    view.onSuggestionSelected(banner.bannerValues.first())
                }
            }
        }
    }
}
