package ru.syneren.eshop

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Configuration(
    val displayName: String,
    private val applicationKey: String,
    val applicationId: String,
    val androidApplicationId: String,
    private val accentColor: String,
    val company: CompanyInfo,
    val api: ApiConfig,
    val services: ServicesConfig,
    val sharing: SharingConfig,
    val catalog: CatalogSettings,
    val loyalty: LoyaltySettings,
    val menuItems: List<MenuItem2>,
    val shoppingCart: ShoppingCart
) {
    @Transient val menuItemMap = menuItems.associateBy({it.type}, {it.title})
}
