package ru.syneren.eshop.data.repository

import ru.syneren.eshop.AppModules
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.promo.LoyaltyCardStore

/** The stored loyalty / discount card, as the data module's binding names it: the [LoyaltyCardStore] over the app database [cartContext]. */
class LoyaltyCardRepository(cartContext: AppModules) : LoyaltyCardDao by LoyaltyCardStore(cartContext)
