/*
 * Used as a transaction body: it deletes all shop rows, then inserts each given aggregate through
 * the repository. Afterwards the table holds only the given shops.
 */
package ru.syneren.eshop.promo

import com.squareup.sqldelight.Transacter
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

internal class ReplaceItemsBlock(
    val repository: ShopRepositoryImpl,
    val items: List<ShopAggregate>,
) : Function1<Transacter.Transaction, Unit> {
    override fun invoke(transaction: Transacter.Transaction) {
        repository.database.shopsFeature.deleteAll()
        for (shop in items) {
            repository.insertShop(shop)
        }
    }
}
