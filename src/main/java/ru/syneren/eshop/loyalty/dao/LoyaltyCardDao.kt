/*
 * Stores one loyalty card without a key; get returns a nullable card.
 */
package ru.syneren.eshop.loyalty.dao

import ru.syneren.eshop.loyalty2.LoyaltyCard

interface LoyaltyCardDao {
    fun save(card: LoyaltyCard)
    fun get(): LoyaltyCard?
    fun remove()
}
