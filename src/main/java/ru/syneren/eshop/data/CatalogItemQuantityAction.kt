/*
 * Copies one cursor row into the new store as a catalog item, then sets that item's cart quantity,
 * reading columns through dbContext.provider. The catalog fields are filled as in
 * CatalogItemInsertAction, except that the image comes from the picture column and updated_at is
 * always 0. Lists the row does not carry are written as serialized empty JSON lists.
 */
package ru.syneren.eshop.data

import android.database.Cursor
import app.model.CatalogItemRemains
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import ru.syneren.eshop.catalog.model.Attribute

internal class CatalogItemQuantityAction(
    private val dbContext: MigrateFromRoomCoroutine,
) : (Cursor) -> Unit {
    /**
     * Acts as a (Cursor) -> Unit, so an instance can serve as a per-row callback.
     */
    override fun invoke(cursor: Cursor) = insertWithQuantity(cursor)

    fun insertWithQuantity(cursor: Cursor) {
        val id = dbContext.provider.getString(cursor, "id")
        // count is read before the insert and then passed to updateQuantity under the same id.
        val count = dbContext.provider.getDouble(cursor, "count")
        with(dbContext) {
            roomDatabase.shopInserter().insert(
                id = id,
                name = dbContext.provider.getString(cursor, "name"),
                body = null,
                description = dbContext.provider.getString(cursor, "description"),
                price = dbContext.provider.getDouble(cursor, "price"),
                image_url = dbContext.provider.getString(cursor, "picture"),
                badge_text = dbContext.provider.getString(cursor, "label"),
                badge_color = dbContext.provider.getString(cursor, "labelColor"),
                unit = dbContext.provider.getDouble(cursor, "unit"),
                attributes = dbContext.provider.getJson().encodeToString(ListSerializer(Attribute.serializer()), emptyList()),
                detail_image_urls = dbContext.provider.getJson().encodeToString(ListSerializer(String.serializer()), emptyList()),
                remains = dbContext.provider.getJson().encodeToString(ListSerializer(CatalogItemRemains.serializer()), emptyList()),
                competitors_info = null,
                measure = dbContext.provider.parseUnit(dbContext.provider.getString(cursor, "measure")).toString(),
                selectable_properties = "[]",
                is_hidden = 0L,
                updated_at = 0L
            )
            // Runs after the insert, so the catalog item for id has just been written when its
            // quantity is set.
            roomDatabase.cartQueries().updateQuantity(id, count)
        }
    }
}
