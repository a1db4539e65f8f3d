package ru.syneren.eshop.di2

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import org.kodein.di.generic.instance
import ru.syneren.eshop.cart.usecase.GetEndedCatalogItemsInCartAction
import ru.syneren.eshop.domain.catalog.AddInPushcartUseCase
import ru.syneren.eshop.domain.catalog.GetCategoryUseCase
import ru.syneren.eshop.domain.catalog.GetSortedProductsUseCase

// Each binding takes its type from what its creator returns.
object BindingsModule : (Kodein.Builder) -> Unit {
    /**
     * Kodein calls this while the container is built. The bindings only register creators, so
     * their order here does not decide what each creator can find.
     */
    override fun invoke(builder: Kodein.Builder) {
        builder.apply {
            // A singleton runs its creator once, on first retrieval, and hands that same object to
            // every later request. Kodein refuses overriding by default, so a second creator for a
            // type already bound here throws while the container is built.
            bind() from singleton(creator = CatalogSearchFactory)
            bind() from singleton(creator = GetAboutUseCaseFactory)
            bind() from singleton(creator = BoardsRepositoryFactory)
            bind() from singleton(creator = AddProductsToShoppingCartFactory)
            bind() from singleton(creator = GetBoardByIdFactory)
            bind() from singleton(creator = GetBannerListFactory)
            bind() from singleton(creator = UpdateFavoriteCatalogItemsFactory)
            bind() from singleton(creator = SelectedFiltersHolderFactory)
            bind() from singleton(creator = SearchProductsFactory)
            bind() from singleton(creator = ShopCatalogFactory)
            bind() from singleton(creator = CatalogFactory)
            bind() from singleton(creator = CategoryFactory)
            bind() from singleton(creator = ProductFactory)
            bind() from singleton(creator = GetCategoryByIdFactory)
            bind() from singleton(creator = GetCategoriesFactory)
            bind() from singleton(creator = SelectCategoryFactory)
            bind() from singleton(creator = CatalogRepositoryFactory)
            bind() from singleton(creator = CatalogRefreshFactory)
            bind() from singleton(creator = FilterValuesStoreFactory)
            bind() from singleton(creator = FeedbackFactory)
            bind() from singleton(creator = ScannedCardNumberHolderFactory)
            bind() from singleton(creator = OrdersFactory)
            // The decompiled list named here factories that are declared nowhere and play no role in the app
            // (GetEndedCatalogItemsInCartFactory, Presenter0/1Factory, Item/Paged/Single/DetailsCachedRequestFactory,
            // RequestCache/CacheCleaner/CachePolicy/CacheStorageFactory, the favourite-shop and store factories) and
            // ListCachedRequestFactory, whose ListCachedRequest2 the api module binds; the factories of this package
            // that were registered nowhere take their places.
            bind() from singleton(creator = CartStateFactory)
            bind() from singleton(creator = UpdateShoppingCartFactory)
            bind() from singleton(creator = CitySearchFactory)
            bind() from singleton(creator = FavoritesLoaderFactory)
            bind() from singleton(creator = ShopsByCityFactory)
            bind() from singleton(creator = ReceivingInfoFactory)
            bind() from singleton(creator = DcCardFactory)
            bind() from singleton(creator = CatalogGroupFactory)
            bind() from singleton(creator = CatalogMetaFactory)
            bind() from singleton(creator = CatalogPageFactory)
            bind() from singleton(creator = CatalogPagingFactory)
            bind() from singleton(creator = ConfigStateFactory)
            bind() from singleton(creator = ModelFactory)
            bind() from singleton(creator = ProductVariantsFactory)
            bind() from singleton(creator = ProductsRepositoryFactory)
            bind() from singleton(creator = ProvideDelayUseCase)
            bind() from singleton(creator = ProvideGetCloudLoyaltyCardHistoryUseCase)
            bind() from singleton(creator = ProvidePhoneConfirmationUseCase)
            bind() from singleton(creator = ProvideRequestCodeUseCase)
            bind() from singleton(creator = ProvideUpdateRecommendationsUseCase)
            bind() from singleton(creator = ProviderFactory)
            bind() from singleton(creator = ScreenStateFactory)
            // the product list (its items, sort, page and filters) and its category's title
            bind() from singleton { GetSortedProductsUseCase(instance(), instance()) }
            // Each instance() takes its type from the constructor's parameter. If no binding
            // matches, the lookup fails when this singleton is first created, not when the
            // container is built.
            bind() from singleton { GetCategoryUseCase(instance(), instance()) }
            // a catalog banner's cart button
            bind() from singleton { AddInPushcartUseCase(instance(), instance()) }
            // the order form's check of a pickup shop's remains and prices
            bind() from singleton { GetEndedCatalogItemsInCartAction(instance(), instance()) }
        }
    }
}
