/*
 * Returns a new CitySearchEngine on every invoke. The receiver is not used, so no dependency is
 * resolved.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.citysearch.CitySearchEngine

 internal object CitySearchEngineFactory : (q<out Any>) -> CitySearchEngine {
     override fun invoke(receiver: q<out Any>) = CitySearchEngine()
 }

// BindingsModule registers it under this name
internal typealias CitySearchFactory = CitySearchEngineFactory
