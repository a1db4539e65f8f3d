package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.domain.about.dao.AboutDao

class AboutShopStorage(settings: b.c.a.g_2) : AboutDao {

    private var about by b.c.a.b_2.a(settings, "AboutShop")

    override fun save(value: String) {
        about = value
    }

    override fun load(): String? = about
}
