package ru.syneren.eshop.di2

import org.kodein.di.o1.q
import ru.syneren.eshop.citysearch.CitySearchEngine

 internal object CitySearchEngineFactory : (q<out Any>) -> CitySearchEngine {
     override fun invoke(receiver: q<out Any>) = CitySearchEngine()
 }
