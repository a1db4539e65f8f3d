package ru.syneren.eshop.presentation

/**
 * A [BasePresenter] of a screen that may take the back button for itself (e.g. to close a dialog or a search):
 * BaseScreenFragment asks it first.
 */
abstract class BasePresenter2<TViewState, TViewMethods, TViewInitialState, TRouter> :
    BasePresenter<TViewState, TViewMethods, TViewInitialState, TRouter>() {

    /** True when the presenter handled the back press. */
    open fun onBackPressed(): Boolean = false
}
