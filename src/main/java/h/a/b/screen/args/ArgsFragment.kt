/*
 * Base fragment that reads its typed arguments from the fragment's argument bundle and caches the
 * decoded value for each instance.
 */
package h.a.b.screen.args

import androidx.fragment.app.Fragment
import h.a.b.screen.args.FragmentArgs.getArgs

abstract class ArgsFragment<TArgs> : Fragment(), ArgsHolder<TArgs> {
    val args: TArgs get() = getArgs()
    /**
     * Null until the arguments are first decoded or set.
     */
    private var cachedValue: TArgs? = null
    override val cachedArgs: TArgs? get() = cachedValue
    override fun setArgs(args: TArgs) = FragmentArgs.setArgs(this, args)
    override fun cacheArgs(args: TArgs) { cachedValue = args }
    override val fragment: ArgsFragment<TArgs> get() = this
}
