/*
 * Returns a new RouterStore on every call and ignores the binding context.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.ui.RouterStore

internal object ScreenProvider {
    fun create(parent: q<*>): RouterStore {
        return RouterStore()
    }
}
