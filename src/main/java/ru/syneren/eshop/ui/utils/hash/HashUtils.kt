package ru.syneren.eshop.ui.utils.hash

import java.security.MessageDigest

/** SHA-1 of a string as lower-case hex: the device password (DeviceIdProvider) and the cache file names (CacheStorageImpl). */
object HashUtils {
    /**
     * Always 40 lowercase hex characters. Changing the algorithm or charset changes every value
     * derived from it.
     */
    fun hash(value: String): String =
        MessageDigest.getInstance("SHA-1").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
