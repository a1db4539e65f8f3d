/*
 * Base for a screen view that inflates its own layout and hands itself to a presenter. bind sets
 * things up in a fixed order. First the presenter supplies the initial state, then the layout is
 * inflated into containerView. Next the subclass's initialize runs, and only then is the presenter
 * attached with the view state, view methods and router. initialState and containerView are
 * lateinit, so getRootView and any subclass code reading them must run after bind.
 */
package ru.syneren.eshop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import h.a.b.presenter.Presenter
import kotlinx.android.extensions.LayoutContainer

abstract class BaseScreenView<
        TViewState,
        TViewMethods,
        TViewInitialState : Any,
        TRouter,
        TPresenter: Presenter<
                TViewState,
                TViewMethods,
                TViewInitialState,
                TRouter
                >
        >  : LayoutContainer {

    protected lateinit var initialState: TViewInitialState

    override lateinit var containerView: View

    protected abstract fun getLayoutRes(): Int
    protected abstract fun getScreenKey(): String

    protected open fun inflateView(container: ViewGroup?, context: Context): View {
        return LayoutInflater.from(context).inflate(getLayoutRes(), container, false)
    }

    protected abstract fun getViewState(): TViewState
    protected abstract fun getViewMethods(): TViewMethods
    protected abstract fun getPresenter(): TPresenter
    protected abstract fun getRouter(): TRouter

    protected abstract fun initialize()

    fun getRootView(): View {
        return containerView
    }

    fun attach() {
        getPresenter().detach()
    }

    fun detach() {
        getPresenter().pause()
    }

    fun release() {
        getPresenter().pause()
    }

    // Owner is a data class, so two keys are equal only when both the parent and getScreenKey
    // match.
    fun ownerKeyFor(parentOwner: Any): Owner {
        return Owner(parentOwner, getScreenKey())
    }

    fun bind(container: ViewGroup?, context: Context, parentOwner: Any) {
        val ownerKey = ownerKeyFor(parentOwner);

        initialState = getPresenter().createInitialState()
        containerView = inflateView(container, context)
        initialize()
        // parentOwner must be a LifecycleOwner here, or the cast throws ClassCastException.
        getPresenter().attach(getViewState(), getViewMethods(), getRouter(), parentOwner as LifecycleOwner)
    }

}
