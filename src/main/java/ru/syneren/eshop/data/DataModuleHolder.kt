/*
 * Exposes DataModuleBuilder as the Kodein module named data, and silent binding overrides are
 * rejected.
 */
package ru.syneren.eshop.data

import org.kodein.di.Kodein

val dataModule = Kodein.Module(
    name = "data",
    allowSilentOverride = false,
    init = DataModuleBuilder
)
