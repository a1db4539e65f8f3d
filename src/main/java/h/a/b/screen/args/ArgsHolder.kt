/*
 * Contract through which FragmentArgs stores, decodes and caches typed arguments on a fragment.
 */
package h.a.b.screen.args

import androidx.fragment.app.Fragment
import kotlinx.serialization.KSerializer

interface ArgsHolder<TArgs> {
    val serializer: KSerializer<TArgs>
    fun setArgs(args: TArgs)
    fun cacheArgs(args: TArgs)
    val cachedArgs: TArgs?
    val fragment: Fragment
}
