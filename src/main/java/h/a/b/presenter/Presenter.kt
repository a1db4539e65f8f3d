/*
 * Contract of a screen presenter over four type parameters: it builds the initial view state,
 * attaches a view with its methods, router and lifecycle owner, and receives lifecycle callbacks.
 */
package h.a.b.presenter

import androidx.lifecycle.LifecycleOwner

interface Presenter<TViewState, TViewMethods, TViewInitialState, TRouter> {
    fun createInitialState(): TViewInitialState
    fun attach(viewState: TViewState, viewMethods: TViewMethods, router: TRouter, lifecycleOwner: LifecycleOwner)
    fun resume()
    fun pause()
    fun detach()
    fun destroy()
}
