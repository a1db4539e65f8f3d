package ru.syneren.eshop.ui

import h.a.b.b.n
import h.a.b.c.a.e_2
import h.c.a.f_2
import org.kodein.di.Kodein
import org.kodein.di.l0
import org.kodein.di.s0
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.getDiContext
import ru.syneren.eshop.getDiTrigger
import ru.syneren.eshop.getKodein

abstract class MvpFragment <
        TViewState,
        TViewMethods,
        TViewInitialState,
        TRouter,
        TPresenter: n<
                TViewState,
                TViewMethods,
                TViewInitialState,
                TRouter
                >,
        TArgs
        > : e_2<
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
    override val diContext: s0
        get() = getDiContext()
    override val diTrigger: l0<*>
        get() = getDiTrigger()

    override val router: f_2
        get() = (H() as RouterProvider).router

    override fun j0() {
        super.j0()
        onViewDestroyed()
    }

    abstract fun onViewDestroyed()
}
