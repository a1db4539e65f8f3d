/*
 * Common base for MVP screen fragments: it inflates the subclass layout, sets up the toolbar and
 * bottom menu on MainActivity, and drives a list of feature views through the lifecycle.
 * onViewCreated refreshes the toolbar, creates the features, collects an owner key for each and
 * binds them to the root view. onStart then registers those owners with the injected
 * ViewStateHolder, onPause and onStop detach and release the features, and onDestroyView empties
 * the list. Back presses go to the presenter when it is a BasePresenter2.
 */
package ru.syneren.eshop.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodeinAware
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.ui.main.MainActivity
import ru.syneren.summer.presentation.Presenter
import ru.syneren.summer.presentation.ViewStateHolder

/**
 *
 * Базовый экран: дефолтный лейаут с белым фоном,
 * [ViewStateHolder] из DI, фичи экрана и настройка тулбара.
 *
 * Лейаут экрана задается через [layoutId].
 *
 */
abstract class BaseScreenFragment<TViewState, TViewMethods, TViewInitialState : Any, TRouter, TPresenter : Presenter<TViewState, TViewMethods, TViewInitialState, TRouter>, TArgs>
    : MvpFragment<TViewState, TViewMethods, TViewInitialState, TRouter, TPresenter, TArgs>(),
    BackPressHandler, AppKodeinAware, Refreshable {

    /**
     * Kodein property delegate, resolved on first use in onStart.
     */
    private val viewStateHolder: ViewStateHolder by instance()

    @get:LayoutRes
    abstract val layoutId: Int

    protected abstract val toolbar: Toolbar?

    protected open fun createFeatures(): List<BaseScreenView<*, *, *, *, *>> = emptyList()

    @get:DrawableRes
    protected open val backIconRes: Int? = null

    protected open val isHomeButtonVisible: Boolean
        get() = true

    /** The initial state the presenter gave this screen (PresenterFragment's initialState). */
    protected val state: TViewInitialState
        get() = initialState

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it to parent, as onCreateView requires, because
        // the fragment manager adds the view itself.
        val defaultView = inflater.inflate(layoutId, parent, false)!!
        return defaultView.apply {
            if (background == null) {
                // По умолчанию все экраны имеют белый фон
                setBackgroundColor(Color.WHITE)
            }
        }
    }

    private var features: List<BaseScreenView<*, *, *, *, *>> = emptyList()

    /**
     * Owner keys gathered in onViewCreated; each onStart registers every entry with
     * viewStateHolder.
     */
    private val listeners = mutableListOf<Owner>()

    override fun onStart() {
        super.onStart()
        listeners.forEach { viewStateHolder.addViewStateObserver(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        features.forEach { it.attach() }
        features = emptyList()
        onViewDestroyed()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        features.forEach { it.detach() }
    }

    override fun onStop() {
        super.onStop()
        features.forEach { it.release() }
    }

    /**
     * Обновление тулбара и видимости нижнего меню экрана
     */
    override fun refresh() {
        // Only a MainActivity host gets the toolbar; with another context or a null toolbar, the
        // action bar is left as it is.
        val activity = context as? MainActivity
        toolbar?.let { newToolbar ->
            if (activity != null) {
                activity.setSupportActionBar(newToolbar)
                // A non-null backIconRes shows the up button with that drawable; a null value
                // hides the up button.
                activity.supportActionBar?.let { supportActionBar ->
                    backIconRes?.let { res ->
                        supportActionBar.setDisplayHomeAsUpEnabled(true)
                        supportActionBar.setHomeAsUpIndicator(res)
                    } ?: supportActionBar.setDisplayHomeAsUpEnabled(false)
                }
            }
        }
        // Bottom menu visibility is set whenever the host is a MainActivity, even when toolbar is
        // null.
        activity?.isBottomMenuVisible = isHomeButtonVisible
    }

    override fun onBackPressed(): Boolean {
        val presenter = getPresenter() as? BasePresenter2<*, *, *, *>
        // Returns true only when a BasePresenter2 presenter consumes the press; any other
        // presenter type yields false.
        return presenter?.onBackPressed() == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar and bottom menu come first. Features are then created, their owner keys are
        // collected with this fragment as parent, and each feature is bound to the root view,
        // which is passed as null if it is not a ViewGroup. context!! relies on the fragment being
        // attached.
        refresh()
        features = createFeatures()
        listeners.addAll(features.map { it.ownerKeyFor(parentOwner = this) })
        features.forEach { it.bind(view as? ViewGroup, context!!, this) }
    }
}
