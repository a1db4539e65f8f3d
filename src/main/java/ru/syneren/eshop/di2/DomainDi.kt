/*
 * Registers a Kodein module named "domain" whose bindings come from BindingsModule.
 */
package ru.syneren.eshop.di2

import org.kodein.di.Kodein

val domainDi = Kodein.Module("domain", init = BindingsModule)
