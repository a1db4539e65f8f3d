/*
 * Gives implementers the app-wide Kodein container, read from App.accessors on every access.
 */
package ru.syneren.eshop

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

interface AppKodeinAware : KodeinAware {
    override val kodein: Kodein get() = App.accessors.kodein
}
