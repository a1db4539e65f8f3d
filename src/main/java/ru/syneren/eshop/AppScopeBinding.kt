package ru.syneren.eshop

import org.kodein.di.e1
import org.kodein.di.g_2
import org.kodein.di.o1.e0
import org.kodein.di.z
import ru.syneren.eshop.ui.BaseView

private class AppScopeBinding(private val owner: AppComponent, private val di: z) : (e1<out BaseView>) -> e0<Any, AnalyticsTracker> {
    override fun invoke(it: e1<out BaseView>): e0<Any, AnalyticsTracker> = e0(di.c(), di.a(), g_2(AnalyticsTracker::class.java), null, true) {
        AnalyticsTracker(owner.getApplication().getApplicationContext(), this.b().a(g_2(ConfigurationRepository::class.java), null))
    }
}
