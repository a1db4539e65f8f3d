/*
 * Exposes device identifiers as a NamedItem, each recomputed on every read.
 */
package ru.syneren.eshop.loyalty.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.google.firebase.iid.FirebaseInstanceId
import ru.syneren.eshop.networkstatus.model.NamedItem
import ru.syneren.eshop.ui.utils.hash.HashUtils

class DeviceIdProvider(private val context: Context) : NamedItem {
    override val id: String
        /**
         * Prefixes the Android secure ID with "DC"; title hashes this same prefixed string.
         */
        @SuppressLint("HardwareIds")
        get() = "DC" + Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)

    override val title: String
        get() = HashUtils.hash(id)

    /**
     * Comes from Firebase instance ID, separate from id.
     */
    override val url: String
        get() = FirebaseInstanceId.getInstance().id
}
