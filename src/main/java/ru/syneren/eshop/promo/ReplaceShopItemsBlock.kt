/*
 * Used as a transaction body: it deletes the rows for one shop id, then inserts every given
 * aggregate. Nothing checks that each aggregate belongs to that shop.
 */
package ru.syneren.eshop.promo

import com.squareup.sqldelight.Transacter
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

internal class ReplaceShopItemsBlock(
    val repository: ShopRepositoryImpl,
    val shopId: String,
    val items: List<ShopAggregate>,
) : Function1<Transacter.Transaction, Unit> {
    override fun invoke(transaction: Transacter.Transaction) {
        repository.database.shopsFeature.deleteByShopId(shopId)
        for (shop in items) {
            repository.insertShop(shop)
        }
    }
}
