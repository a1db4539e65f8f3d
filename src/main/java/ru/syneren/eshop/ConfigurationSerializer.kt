/*
 * Reads and writes the top-level app configuration. It holds five required strings at indices 0 to
 * 4, then the company, api, services, sharing, catalog and loyalty sections, the menu item list
 * and the shopping cart, each handled by its own serializer. Decoding walks the indices that the
 * decoder reports, stores each value in a local slot and sets one bit per element in s. Only after
 * endStructure are the slots turned into a Configuration, so a missing element is found once the
 * whole structure has been consumed. Encoding is left to Configuration.write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ConfigurationSerializer : GeneratedSerializer<Configuration> {
    /**
     * Element order fixes the indices used in deserialize, in childSerializers and by the writer,
     * so adding or moving an element means changing all of them together; every element is marked
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.Configuration", this, 13).apply {
            addElement("displayName", false)
            addElement("applicationKey", false)
            addElement("applicationId", false)
            addElement("androidApplicationId", false)
            addElement("accentColor", false)
            addElement("company", false)
            addElement("api", false)
            addElement("services", false)
            addElement("sharing", false)
            addElement("catalog", false)
            addElement("loyalty", false)
            addElement("menuItems", false)
            addElement("shoppingCart", false)
        }
        
    /**
     * Returns a Configuration only when all thirteen elements were read at least once. Any absent
     * element throws MissingFieldException, and the decoder's own errors pass through uncaught.
     */
    override fun deserialize(decoder: Decoder): Configuration {
        val dec = decoder.beginStructure(descriptor)
            var old0: String? = null
            var old1: String? = null
            var old2: String? = null
            var old3: String? = null
            var old4: String? = null
            var old5: CompanyInfo? = null
            var old6: ApiConfig? = null
            var old7: ServicesConfig? = null
            var old8: SharingConfig? = null
            var old9: CatalogSettings? = null
            var old10: LoyaltySettings? = null
            var old11: List<MenuItem>? = null
            var old12: ShoppingCart? = null
            var readAll = false
            // Element i sets bit 1 shl i: displayName sets 1, catalog at index 9 sets 512, and a
            // full read leaves s at 8191, with all thirteen bits set.
            var s = 0
            while (true) {
                // Indices outside 0..12 are rejected with UnknownFieldException before any slot is
                // touched.
                val decIndex = dec.decodeElementIndex(descriptor)
                // -2: all elements follow in order, -1: no elements left
                if (decIndex == -2) readAll = true
                else if (decIndex == -1) break
                else if (decIndex !in 0..12) throw UnknownFieldException(decIndex)
                // In sequential mode every branch runs once in index order, so the whole structure
                // is read in a single pass of the loop.
                if (readAll || decIndex == 0) {
                    old0 = dec.decodeStringElement(descriptor, 0)
                    s = s or 1
                }
                if (readAll || decIndex == 1) {
                    old1 = dec.decodeStringElement(descriptor, 1)
                    s = s or 2
                }
                if (readAll || decIndex == 2) {
                    old2 = dec.decodeStringElement(descriptor, 2)
                    s = s or 4
                }
                if (readAll || decIndex == 3) {
                    old3 = dec.decodeStringElement(descriptor, 3)
                    s = s or 8
                }
                if (readAll || decIndex == 4) {
                    old4 = dec.decodeStringElement(descriptor, 4)
                    s = s or 16
                }
                if (readAll || decIndex == 5) {
                    // When a nested section is met a second time, the value already decoded is
                    // passed back as previousValue; the first time, the overload without a
                    // previous value is used.
                    old5 = (if ((s and 32) != 0) dec.decodeSerializableElement(descriptor, 5, CompanySerializer, old5) else dec.decodeSerializableElement(descriptor, 5, CompanySerializer))
                    s = s or 32
                }
                if (readAll || decIndex == 6) {
                    old6 = (if ((s and 64) != 0) dec.decodeSerializableElement(descriptor, 6, ApiSerializer, old6) else dec.decodeSerializableElement(descriptor, 6, ApiSerializer))
                    s = s or 64
                }
                if (readAll || decIndex == 7) {
                    old7 = (if ((s and 128) != 0) dec.decodeSerializableElement(descriptor, 7, ServicesSerializer, old7) else dec.decodeSerializableElement(descriptor, 7, ServicesSerializer))
                    s = s or 128
                }
                if (readAll || decIndex == 8) {
                    old8 = (if ((s and 256) != 0) dec.decodeSerializableElement(descriptor, 8, SharingSerializer, old8) else dec.decodeSerializableElement(descriptor, 8, SharingSerializer))
                    s = s or 256
                }
                if (readAll || decIndex == 9) {
                    old9 = (if ((s and 512) != 0) dec.decodeSerializableElement(descriptor, 9, CatalogSerializer, old9) else dec.decodeSerializableElement(descriptor, 9, CatalogSerializer))
                    s = s or 512
                }
                if (readAll || decIndex == 10) {
                    old10 = (if ((s and 1024) != 0) dec.decodeSerializableElement(descriptor, 10, LoyaltySerializer, old10) else dec.decodeSerializableElement(descriptor, 10, LoyaltySerializer))
                    s = s or 1024
                }
                if (readAll || decIndex == 11) {
                    // A new ArrayListSerializer over MenuItemSerializer is built each time this
                    // element is read, and childSerializers builds its own separately.
                    val menuItemsSerializer = ArrayListSerializer(MenuItemSerializer)
                    old11 = (if ((s and 2048) != 0) dec.decodeSerializableElement(descriptor, 11, menuItemsSerializer, old11) else dec.decodeSerializableElement(descriptor, 11, menuItemsSerializer))
                    s = s or 2048
                }
                if (readAll || decIndex == 12) {
                    old12 = (if ((s and 4096) != 0) dec.decodeSerializableElement(descriptor, 12, ShoppingCartSerializer, old12) else dec.decodeSerializableElement(descriptor, 12, ShoppingCartSerializer))
                    s = s or 4096
                }
                // After the sequential pass nothing is left to read, so the loop stops without
                // another decodeElementIndex call.
                if (readAll) break
            }
            // endStructure runs before the presence check, so the decoder sees the section closed
            // even when construction then throws.
            dec.endStructure(descriptor)
            // Each field takes its slot only if its bit is set, so the !! never meets an unread
            // slot. If loyalty is absent, bit 1024 stays clear and MissingFieldException names
            // loyalty, even when the other twelve elements were read.
            return Configuration(
                displayName = if ((s and 1) != 0) old0!! else throw MissingFieldException("displayName"),
                applicationKey = if ((s and 2) != 0) old1!! else throw MissingFieldException("applicationKey"),
                applicationId = if ((s and 4) != 0) old2!! else throw MissingFieldException("applicationId"),
                androidApplicationId = if ((s and 8) != 0) old3!! else throw MissingFieldException("androidApplicationId"),
                accentColor = if ((s and 16) != 0) old4!! else throw MissingFieldException("accentColor"),
                company = if ((s and 32) != 0) old5!! else throw MissingFieldException("company"),
                api = if ((s and 64) != 0) old6!! else throw MissingFieldException("api"),
                services = if ((s and 128) != 0) old7!! else throw MissingFieldException("services"),
                sharing = if ((s and 256) != 0) old8!! else throw MissingFieldException("sharing"),
                catalog = if ((s and 512) != 0) old9!! else throw MissingFieldException("catalog"),
                loyalty = if ((s and 1024) != 0) old10!! else throw MissingFieldException("loyalty"),
                menuItems = if ((s and 2048) != 0) old11!! else throw MissingFieldException("menuItems"),
                shoppingCart = if ((s and 4096) != 0) old12!! else throw MissingFieldException("shoppingCart")
            )
    }
    
    /**
     * Writes all elements through Configuration.write, between the beginStructure and endStructure
     * calls that frame the section.
     */
    override fun serialize(encoder: Encoder, obj: Configuration) {
        val output = encoder.beginStructure(descriptor)
        Configuration.write(obj, output, descriptor)
        output.endStructure(descriptor)
    }
    /**
     * Must list the element serializers in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(
            StringSerializer, 
            StringSerializer, 
            StringSerializer, 
            StringSerializer, 
            StringSerializer, 
            CompanySerializer, 
            ApiSerializer, 
            ServicesSerializer, 
            SharingSerializer, 
            CatalogSerializer, 
            LoyaltySerializer, 
            ArrayListSerializer(MenuItemSerializer), 
            ShoppingCartSerializer
            )
        }
}
