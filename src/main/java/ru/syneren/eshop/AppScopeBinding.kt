/*
 * Given a BaseView type token, returns a Kodein Singleton binding in the builder's scope and
 * context type that creates an AnalyticsTracker from the application context.
 */
package ru.syneren.eshop

import org.kodein.di.Kodein.Builder as z
import org.kodein.di.TT as g_2
import org.kodein.di.TypeToken as e1
import org.kodein.di.bindings.Singleton as e0
import ru.syneren.eshop.presentation.BaseView

private class AppScopeBinding(private val owner: AppComponent, private val di: z) : (e1<out BaseView>) -> e0<Any, AnalyticsTracker> {
    override fun invoke(it: e1<out BaseView>): e0<Any, AnalyticsTracker> = e0(di.scope, di.contextType, g_2(AnalyticsTracker::class.java), null, true) {
        // The creator block runs with the binding's Kodein receiver, so Configuration is resolved
        // from that container.
        AnalyticsTracker(owner.getApplication().getApplicationContext(), this.dkodein.Instance(g_2(Configuration::class.java), null))
    }
}
