/*
 * Packages ApiModule as a Kodein module named api, with silent overrides disallowed.
 */
package ru.syneren.eshop.di

import org.kodein.di.Kodein

val apiModule: Kodein.Module = Kodein.Module("api", false, init = ApiModule)
