/*
 * Persists the about-shop text as a nullable setting under one key; load returns null when nothing
 * has been saved.
 */
package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.domain.about.dao.AboutDao
import com.russhwolf.settings.nullableString

class AboutShopStorage(settings: com.russhwolf.settings.Settings) : AboutDao {

    private var about by settings.nullableString("AboutShop")

    override fun save(value: String) {
        about = value
    }

    override fun load(): String? = about
}
