/*
 * Exposes the presenter base type here, with its type parameters unchanged.
 */
package ru.syneren.summer.presentation

typealias Presenter<TViewState, TViewMethods, TViewInitialState, TRouter> =
    h.a.b.presenter.Presenter<TViewState, TViewMethods, TViewInitialState, TRouter>
