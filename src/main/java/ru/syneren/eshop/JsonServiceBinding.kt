package ru.syneren.eshop

import kotlinx.serialization.json.b_2
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.data.CacheStorageImpl

private class JsonServiceBinding(private val app: AppComponent) : (q<Any>) -> CacheStorageImpl {
    override fun invoke(p1: q<Any>): CacheStorageImpl = CacheStorageImpl(
        app.getApplication().getApplicationContext(),
        p1.b().a(g_2(b_2::class.java), null)
    )
}
