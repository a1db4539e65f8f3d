package ru.syneren.eshop.data.repository

import kotlinx.serialization.json.Json
import ru.syneren.eshop.AppModules
import ru.syneren.eshop.cart.CartStorage
import ru.syneren.eshop.promo.CartStorageImpl

/**
 * The recently viewed items the recommendations are made of (`recommendations` joined with `catalog_items`), under
 * the name data/CheckoutServiceBinding binds: promo/CartStorageImpl keeps them. [context] is the app database.
 */
class CartItemsRepository(
    context: AppModules,
    json: Json
) : CartStorage by CartStorageImpl(context, json)
