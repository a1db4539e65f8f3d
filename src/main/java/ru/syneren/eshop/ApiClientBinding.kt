package ru.syneren.eshop

import kotlinx.serialization.json.b_2
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.data.DatabaseProvider

private class ApiClientBinding(private val app: AppComponent) : (q<Any>) -> DatabaseProvider {
    override fun invoke(p1: q<Any>): DatabaseProvider = DatabaseProvider(
        app.getApplication().getApplicationContext(),
        p1.b().a(g_2(b_2::class.java), null)
    )
}
