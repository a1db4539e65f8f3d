/*
 * Exposes the lifecycle activity base here; its five type parameters pass through.
 */
package ru.syneren.summer.view.android

typealias LifecycleActivity<TViewState, TViewMethods, TViewInitialState, TRouter, TPresenter> =
    h.a.b.screen.args.LifecycleActivity<TViewState, TViewMethods, TViewInitialState, TRouter, TPresenter>
