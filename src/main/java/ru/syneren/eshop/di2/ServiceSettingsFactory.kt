/*
 * Returns a new ServiceSettings on every invoke, built with no arguments and without using the
 * receiver.
 */
package ru.syneren.eshop.di2

import app.api.local.services.ServiceSettings
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b

 internal object ServiceSettingsFactory : (q<out Any>) -> ServiceSettings {
     override fun invoke(receiver: q<out Any>) = ServiceSettings()
 }
