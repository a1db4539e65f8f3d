/*
 * Holds the app-wide configuration: display and identity strings plus company, API, services,
 * sharing, catalog, loyalty, menu and cart settings, each a nested serializable type. The
 * companion writer encodes a Configuration into a structure that is already open, one element per
 * property at fixed indices 0 to 12, with a dedicated serializer for each nested value. A lookup
 * from menu item type to title is built at construction and is not written out.
 */
package ru.syneren.eshop

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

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
    /**
     * Built from menuItems whenever an instance is created; if two items share a type, associateBy
     * keeps the later title.
     */
    @Transient val menuItemMap = menuItems.associateBy({it.type}, {it.title})

    companion object {
        // Writes every element, as the plugin's generated writer does (used by ConfigurationSerializer)
        @JvmStatic
        fun write(self: Configuration, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices must match the descriptor's element order; the caller must open and close
            // the structure, since this method does neither.
            output.encodeStringElement(serialDesc, 0, self.displayName)
            output.encodeStringElement(serialDesc, 1, self.applicationKey)
            output.encodeStringElement(serialDesc, 2, self.applicationId)
            output.encodeStringElement(serialDesc, 3, self.androidApplicationId)
            output.encodeStringElement(serialDesc, 4, self.accentColor)
            output.encodeSerializableElement(serialDesc, 5, CompanySerializer, self.company)
            output.encodeSerializableElement(serialDesc, 6, ApiSerializer, self.api)
            output.encodeSerializableElement(serialDesc, 7, ServicesSerializer, self.services)
            output.encodeSerializableElement(serialDesc, 8, SharingSerializer, self.sharing)
            output.encodeSerializableElement(serialDesc, 9, CatalogSerializer, self.catalog)
            output.encodeSerializableElement(serialDesc, 10, LoyaltySerializer, self.loyalty)
            // The menu list is encoded through a ListSerializer that wraps MenuItemSerializer.
            output.encodeSerializableElement(serialDesc, 11, ListSerializer(MenuItemSerializer), self.menuItems)
            output.encodeSerializableElement(serialDesc, 12, ShoppingCartSerializer, self.shoppingCart)
        }
    }
}
