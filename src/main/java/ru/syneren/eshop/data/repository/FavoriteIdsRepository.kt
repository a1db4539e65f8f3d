package ru.syneren.eshop.data.repository

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.favorites.storage.FavoritesDao

/** The ids of the favourite shops (`shop_favorites`); [context] is the app database. */
class FavoriteIdsRepository(
    private val context: AppModules
) : FavoritesDao {

    // ProductQueries (db/ShopFavoritesQueriesImpl): deleteById inserts the favourite, markDeleted deletes it
    override fun addId(id: String) {
        context.searchFeature.deleteById(id)
    }

    override fun removeId(ids: String) {
        context.searchFeature.markDeleted(ids)
    }

    override fun getIds(): List<String> = context.searchFeature.selectMapped { _, shopId -> shopId }.executeAsList()
}
