/*
 * Adds typed arguments to presenter lifecycle handling, so subclasses get both a presenter and
 * arguments read from the fragment bundle.
 */
package h.a.b.screen.args

import h.a.b.presenter.Presenter
import h.a.b.screen.args.FragmentArgs.getArgs

abstract class PresenterArgsFragment<TViewState, TViewMethods, TViewInitialState : Any, TRouter, TPresenter : Presenter<TViewState, TViewMethods, TViewInitialState, TRouter>, TArgs>
    : PresenterFragment<TViewState, TViewMethods, TViewInitialState, TRouter, TPresenter>(), ArgsHolder<TArgs> {
    /**
     * The first access decodes the bundle's JSON through FragmentArgs, and later reads return the
     * cached value.
     */
    val args: TArgs get() = getArgs()
    private var cachedValue: TArgs? = null
    override val cachedArgs: TArgs? get() = cachedValue
    override fun setArgs(args: TArgs) = FragmentArgs.setArgs(this, args)
    override fun cacheArgs(args: TArgs) { cachedValue = args }
    override val fragment: PresenterArgsFragment<TViewState, TViewMethods, TViewInitialState, TRouter, TPresenter, TArgs> get() = this
}
