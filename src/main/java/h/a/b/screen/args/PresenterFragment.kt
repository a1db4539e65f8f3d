/*
 * Base fragment that ties its presenter to the view lifecycle. Each onViewCreated destroys any
 * earlier presenter and creates a new one. It fetches the initial state before initViews, then
 * attaches a new view state, view methods and router. onDestroyView detaches the presenter and
 * drops the view state, and onDestroy destroys the presenter.
 */
package h.a.b.screen.args

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import h.a.b.presenter.Presenter

abstract class PresenterFragment<TViewState, TViewMethods, TViewInitialState : Any, TRouter, TPresenter : Presenter<TViewState, TViewMethods, TViewInitialState, TRouter>> : Fragment() {
    private var presenter: TPresenter? = null
    private var viewState: TViewState? = null
    protected abstract fun createPresenter(): TPresenter
    protected abstract fun createViewState(): TViewState
    protected abstract fun createViewMethods(): TViewMethods
    protected abstract fun createRouter(): TRouter
    protected lateinit var initialState: TViewInitialState
    protected fun getPresenter(): TPresenter = presenter!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is created again, the previous presenter is destroyed before it is
        // replaced.
        presenter?.destroy()
        presenter = createPresenter()
        initialState = getPresenter().createInitialState()
        initViews()
        viewState = createViewState()
        getPresenter().attach(viewState!!, createViewMethods(), createRouter(), this)
    }
    override fun onDestroy() { super.onDestroy(); presenter?.destroy() }
    override fun onDestroyView() { super.onDestroyView(); presenter!!.detach(); viewState = null }
    override fun onPause() { super.onPause(); getPresenter().pause() }
    override fun onResume() { super.onResume(); getPresenter().resume() }
    protected abstract fun initViews()
}
