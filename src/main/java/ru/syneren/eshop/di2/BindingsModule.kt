package ru.syneren.eshop.di2

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.singleton
import ru.syneren.eshop.shared.core.domain.store.SessionStore
import ru.syneren.eshop.shared.core.domain.store.SettingsStore

// Each binding takes its type from what its creator returns.
object BindingsModule : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        builder.apply {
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
            bind() from singleton(creator = GetEndedCatalogItemsInCartFactory)
            bind() from singleton(creator = UpdateShoppingCartFactory)
            bind() from singleton(creator = CitySearchFactory)
            bind() from singleton(creator = FavoritesLoaderFactory)
            bind() from singleton(creator = ShopsByCityFactory)
            bind() from singleton(creator = ReceivingInfoFactory)
            bind() from singleton(creator = DcCardFactory)
            bind() from singleton(creator = ListCachedRequestFactory)
            bind() from singleton(creator = Presenter0Factory)
            bind() from singleton(creator = Presenter1Factory)
            bind() from singleton(creator = ItemCachedRequestFactory)
            bind() from singleton(creator = PagedCachedRequestFactory)
            bind() from singleton(creator = SingleCachedRequestFactory)
            bind() from singleton(creator = DetailsCachedRequestFactory)
            bind() from singleton(creator = RequestCacheFactory)
            bind() from singleton(creator = GetFavoriteShopsFactory)
            bind() from singleton(creator = CacheCleanerFactory)
            bind() from singleton(creator = CachePolicyFactory)
            bind() from singleton(creator = CacheStorageFactory)
            bind() from singleton(creator = DetailsStateStoreFactory)
            bind() from singleton(creator = AddFavoriteShopFactory)
            bind() from singleton(creator = RemoveFavoriteShopFactory)
            bind() from singleton(creator = FavoriteShopsStoreFactory)
            bind<SessionStore>() with singleton(creator = SessionStoreFactory)
            bind<SettingsStore>() with singleton(creator = SettingsStoreFactory)
        }
    }
}
