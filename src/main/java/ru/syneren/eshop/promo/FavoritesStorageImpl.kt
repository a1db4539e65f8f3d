/*
 * Stores favourite shop ids through the search queries. getIds uses ShopIdPassThrough to reduce
 * each selected row to its shop id string.
 */
package ru.syneren.eshop.promo

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.favorites.storage.FavoritesDao

class FavoritesStorageImpl(private val database: AppModules) : FavoritesDao {

    override fun getIds(): List<String> {
        return database.searchFeature.selectAll(ShopIdPassThrough).executeAsList()
    }

    override fun removeId(shopId: String) {
        database.searchFeature.delete(shopId)
    }

    override fun addId(shopId: String) {
        database.searchFeature.insert(shopId)
    }

}
