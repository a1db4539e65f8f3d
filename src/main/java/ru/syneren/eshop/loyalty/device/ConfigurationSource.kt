/*
 * Returns the whole text of the configuration.json asset, read again on every get call.
 */
package ru.syneren.eshop.loyalty.device

import android.content.Context
import ru.syneren.eshop.networkstatus.model.StringProvider

class ConfigurationSource (private val context: Context): StringProvider {
    override fun get(): String = context.assets.open("configuration.json").reader().readText()

}
