package b.c.a

import com.russhwolf.settings.Settings
import com.russhwolf.settings.nullableString
import kotlin.properties.ReadWriteProperty

// The obfuscated names of multiplatform-settings that loyalty/settings/CheckoutStorage.kt calls:
// g_2 = Settings, b_2.a(settings, key) = the settings' nullable string under that key.

typealias g_2 = Settings

object b_2 {
    /**
     * Each call makes a new delegate over this settings and key; a key never written reads as
     * null.
     */
    fun a(settings: Settings, key: String): ReadWriteProperty<Any?, String?> = settings.nullableString(key)
}
