package ru.syneren.eshop.di2

import app.api.local.services.ServiceSettings
import org.kodein.di.o1.q

 internal object ServiceSettingsFactory : (q<out Any>) -> ServiceSettings {
     override fun invoke(receiver: q<out Any>) = ServiceSettings()
 }
