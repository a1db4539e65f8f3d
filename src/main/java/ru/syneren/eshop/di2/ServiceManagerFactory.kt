/*
 * Builds a ServiceManager from a ServiceSettings, a ServiceStorage and a ServiceSource, each
 * obtained by calling receiver.b().a with g_2 of its class and null. ServiceSettings is the type
 * that ServiceSettingsFactory creates with no arguments.
 */
package ru.syneren.eshop.di2

import app.api.local.services.ServiceManager
import app.api.local.services.ServiceSettings
import app.api.local.services.ServiceSource
import app.api.local.services.ServiceStorage
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b

 internal object ServiceManagerFactory : (q<out Any>) -> ServiceManager {
     override fun invoke(receiver: q<out Any>): ServiceManager {
         val settings: ServiceSettings = receiver.b().a(g_2(ServiceSettings::class.java), null)
         val storage: ServiceStorage = receiver.b().a(g_2(ServiceStorage::class.java), null)
         val source: ServiceSource = receiver.b().a(g_2(ServiceSource::class.java), null)
         return ServiceManager(settings, storage, source)
     }
 }
