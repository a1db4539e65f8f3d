/*
 * Base for presenter-backed fragments placed inside a tab. It resolves Kodein dependencies through
 * the app-wide helpers and borrows its router from the parent fragment. Whenever its view is
 * destroyed, it destroys its presenter before handing off to onViewDestroyed.
 */
package ru.syneren.eshop.ui

import h.a.b.presenter.Presenter
import h.a.b.screen.args.PresenterArgsFragment
import ru.terrakok.cicerone.Router
import org.kodein.di.Kodein
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.getDiContext
import ru.syneren.eshop.getDiTrigger
import ru.syneren.eshop.getKodein

abstract class MvpFragment <
        TViewState,
        TViewMethods,
        TViewInitialState : Any,
        TRouter,
        TPresenter: Presenter<
                TViewState,
                TViewMethods,
                TViewInitialState,
                TRouter
                >,
        TArgs
        > : PresenterArgsFragment<
            TViewState,
            TViewMethods,
            TViewInitialState,
            TRouter,
            TPresenter,
            TArgs
            >(),
    RouterProvider,
    AppKodeinAware
{
    override val kodein: Kodein
        get() = getKodein()
    override val kodeinContext: KodeinContext<*>
        get() = getDiContext()
    override val kodeinTrigger: KodeinTrigger?
        get() = getDiTrigger()

    // The parent fragment must implement RouterProvider, as TabContainerFragment does; otherwise
    // the cast throws, and a null parent throws as well.
    override val router: Router
        get() = (parentFragment as RouterProvider).router

    override fun onDestroyView() {
        super.onDestroyView()
        // the next view of this fragment gets a new presenter (see PresenterFragment.onViewCreated)
        getPresenter().destroy()
        // Subclass cleanup here runs after the presenter has already been destroyed.
        onViewDestroyed()
    }

    abstract fun onViewDestroyed()
}
