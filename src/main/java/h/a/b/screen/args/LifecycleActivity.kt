/*
 * Base activity that creates a presenter in onCreate and passes resume, pause and destroy on to
 * it. It gets the initial state from the presenter before initViews runs, so views can be built
 * from that state. Only then does attach receive a newly created view state, view methods and
 * router.
 */
package h.a.b.screen.args

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import h.a.b.presenter.Presenter

@SuppressLint("Registered")
abstract class LifecycleActivity<TViewState, TViewMethods, TViewInitialState : Any, TRouter, TPresenter : Presenter<TViewState, TViewMethods, TViewInitialState, TRouter>> : AppCompatActivity() {
    lateinit var presenter: TPresenter
    lateinit var initialState: TViewInitialState
    abstract fun createPresenter(): TPresenter
    abstract fun createViewState(): TViewState
    abstract fun createViewMethods(): TViewMethods
    abstract fun createRouter(): TRouter
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // Must be set before initViews, which may read it.
        initialState = presenter.createInitialState()
        initViews()
        presenter.attach(createViewState(), createViewMethods(), createRouter(), this)
    }
    protected override fun onResume() { super.onResume(); presenter.resume() }
    protected override fun onPause() { super.onPause(); presenter.pause() }
    /**
     * Detach is called before destroy.
     */
    protected override fun onDestroy() { super.onDestroy(); presenter.detach() ; presenter.destroy() }
    abstract fun initViews()
}
