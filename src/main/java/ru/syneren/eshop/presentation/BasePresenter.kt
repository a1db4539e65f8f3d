package ru.syneren.eshop.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.LogCollector
import app.logging.LoggerFacade
import app.logging.Logging
import h.a.b.presenter.Presenter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.observables.ObservableUseCase

/**
 * Base of every presenter of the app (the one MVP framework behind BasePresenter, BasePresenter2, the fragments'
 * PresenterFragment/BaseScreenFragment and the activity's LifecycleActivity).
 *
 * Type parameters, in the order of [Presenter]: the view state the presenter writes ([viewState]), the view's
 * methods it calls ([view]), the initial state it gives the view before the first attach ([getState] /
 * [initialState]) and the router it navigates with ([router]).
 *
 * The presenter outlives its views: a view (fragment view, activity) is attached with [attach] and detached with
 * [detach]; values written through [bindProperty] are kept here and pushed again into every newly attached view.
 * Coroutines run on the main thread ([presenterScope], Dispatchers.Main) and are cancelled by [destroy].
 *
 * Hooks, in the order they are called: [onCreate] and [onFirstViewAttach] (first attach only), [onViewAttached]
 * (every attach), [onStart] (the view's lifecycle reaches STARTED), [onResume]/[onPause], [onViewDetached],
 * [onDestroy].
 */
abstract class BasePresenter<TViewState, TViewMethods, TViewInitialState, TRouter> :
    Presenter<TViewState, TViewMethods, TViewInitialState, TRouter> {

    /**
     * Tagged by the concrete presenter class, so each subclass logs under its own tag.
     */
    val logger: LogCollector = LoggerFacade.loggerFor(Logging.tagFor(this::class))

    /** Scope of the presenter's work: main thread; a failed job does not stop the others; cancelled on [destroy]. */
    val presenterScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, error -> handleError(error) }
    )

    /**
     * Null until the first attach. Detach does not clear these, so viewState, view and router then
     * give the last view's objects.
     */
    private var attachedViewState: TViewState? = null
    private var attachedViewMethods: TViewMethods? = null
    private var attachedRouter: TRouter? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * onCreate, onFirstViewAttach and relay subscription happen once, on the first attach.
     */
    private var isCreated = false
    /**
     * destroy is idempotent: a second call returns at once.
     */
    private var isDestroyed = false

    /** Values of the view state properties bound with [bindProperty], by property name. */
    internal val viewStateValues: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Relays made by bind are subscribed on the first attach rather than at creation, because
     * their actions may read viewState, which throws before any attach.
     */
    internal val relays: MutableList<Relay<*, *>> = mutableListOf()

    /** True between [attach] and [detach]. */
    var isViewAttached: Boolean = false
        private set

    /** The attached view's state (as wrapped by [createViewState]); the last one after the view is gone. */
    val viewState: TViewState
        get() = attachedViewState ?: throw IllegalStateException("${javaClass.simpleName}: no view attached yet")

    /** The attached view's methods. */
    val view: TViewMethods
        get() = attachedViewMethods ?: throw IllegalStateException("${javaClass.simpleName}: no view attached yet")

    /** The attached view's router. */
    val router: TRouter
        get() = attachedRouter ?: throw IllegalStateException("${javaClass.simpleName}: no view attached yet")

    // ---------------------------------------------------------------- initial state and view state

    /** The initial state handed to the view before it is attached; by default [initialState]. */
    open fun getState(): TViewInitialState = initialState

    /** Override this (or [getState]) to give the view its initial state. */
    open val initialState: TViewInitialState
        get() = throw IllegalStateException("${javaClass.simpleName} defines neither getState() nor initialState")

    override fun createInitialState(): TViewInitialState = getState()

    /**
     * Wraps the view's state on attach, usually in an object whose properties are [bindProperty] delegates, so that
     * the presenter keeps the values and the view always shows them. Identity by default.
     */
    open fun createViewState(viewState: TViewState): TViewState = viewState

    // ---------------------------------------------------------------- lifecycle

    override fun attach(viewState: TViewState, viewMethods: TViewMethods, router: TRouter, lifecycleOwner: LifecycleOwner) {
        attachedViewMethods = viewMethods
        attachedRouter = router
        isViewAttached = true
        // Wrapped after view, router and isViewAttached are set, so createViewState and its
        // property delegates may use them.
        attachedViewState = createViewState(viewState)
        this.lifecycleOwner = lifecycleOwner
        // Added on every attach and removed on detach. A lifecycle already STARTED delivers
        // ON_START right away, so onStart runs for this attach too.
        lifecycleOwner.lifecycle.addObserver(startObserver)
        if (!isCreated) {
            isCreated = true
            // Relays subscribe before onCreate, so hooks may already send them params.
            relays.forEach { it.subscribe() }
            onCreate()
            onFirstViewAttach()
        }
        onViewAttached()
    }

    override fun resume() = onResume()

    override fun pause() = onPause()

    override fun detach() {
        // Running jobs are not cancelled on detach; only destroy stops them.
        lifecycleOwner?.lifecycle?.removeObserver(startObserver)
        lifecycleOwner = null
        isViewAttached = false
        onViewDetached()
    }

    override fun destroy() {
        if (isDestroyed) return
        isDestroyed = true
        // Relays stop first and the scope is cancelled last, so onDestroy still runs with the
        // scope alive.
        relays.forEach { it.unsubscribe() }
        onDestroy()
        presenterScope.cancel()
    }

    /**
     * Only ON_START is forwarded; resume and pause come through resume() and pause().
     */
    private val startObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) onStart()
    }

    /** Once, when the first view is attached (before [onFirstViewAttach]). */
    open fun onCreate() {}

    /** Once, when the first view is attached. */
    open fun onFirstViewAttach() {}

    /** On every attach of a view. */
    open fun onViewAttached() {}

    /** Each time the attached view's lifecycle reaches STARTED. */
    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onViewDetached() {}

    /** When the presenter is thrown away; its coroutines are cancelled right after. */
    open fun onDestroy() {}

    /** Errors of the presenter's jobs (executors and loaders with error handling on); logged by default. */
    open fun handleError(e: Throwable) {
        // Called for jobs with error handling on and for failures that reach presenterScope.
        logger.logException(e)
    }

    // ---------------------------------------------------------------- jobs

    /**
     * A job that runs [useCase] with the given params and hands its result to [action]; [onStart]/[onFinish] run
     * around it (e.g. to show and hide progress). A new execution cancels the running one. Errors go to
     * [handleError] when [handleErrors] is set, and are only logged otherwise.
     */
    fun <TEntity, TParams> executor(
        useCase: UseCase<TEntity, TParams>,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        handleErrors: Boolean = true,
        action: suspend (Deferred<TEntity>, TParams) -> Unit = { deferred, _ -> deferred.await() }
    ): Executor<TEntity, TParams> = Executor(this, useCase, onStart, onFinish, handleErrors, action)

    /**
     * A job loading data for a view: while it runs, the property given by [isLoadingShowing] is true, but only if
     * [listEmptyCheck] says nothing is shown yet (a reload keeps the old content on screen instead of a progress).
     */
    fun <TEntity, TParams> loader(
        useCase: UseCase<TEntity, TParams>,
        isLoadingShowing: (() -> KMutableProperty0<Boolean>)? = null,
        listEmptyCheck: () -> Boolean = { true },
        errors: Boolean = true,
        action: suspend (Deferred<TEntity>, TParams) -> Unit = { deferred, _ -> deferred.await() }
    ): Executor<TEntity, TParams> {
        // One flag per loader: onFinish clears the indicator only if its own onStart set it. With
        // listEmptyCheck false, a reload leaves the property alone at both ends.
        var loadingShown = false
        return Executor(
            this, useCase,
            onStart = {
                loadingShown = isLoadingShowing != null && listEmptyCheck()
                if (loadingShown) isLoadingShowing!!.invoke().set(true)
            },
            onFinish = {
                if (loadingShown) isLoadingShowing!!.invoke().set(false)
                loadingShown = false
            },
            handleErrors = errors,
            action = action
        )
    }

    /**
     * Follows an observable use case while the presenter lives (from its first attach to [destroy]): [action] gets
     * each new value; [Relay.accept] sends new params to the use case.
     */
    fun <TEntity : Any, TParams> bind(
        useCase: ObservableUseCase<TEntity, TParams>,
        action: suspend (Deferred<TEntity>, TParams?) -> Unit = { deferred, _ -> deferred.await() }
    ): Relay<TEntity, TParams> = Relay(this, useCase, action).also { relays.add(it) }

    // ---------------------------------------------------------------- state properties

    /**
     * A property of the view state kept by the presenter: reading gives the kept value, writing keeps it and sets
     * [property] of the attached view. When a new view is attached (the wrapper is created again) the kept value is
     * pushed into it; the first time, [initialValue] is.
     */
    fun <T> bindProperty(property: KMutableProperty0<T>, initialValue: T): ReadWriteProperty<Any?, T> =
        ViewStateProperty(this, property, initialValue)

    /** A plain property of the presenter's own state, starting at [initialValue]. */
    fun <T> stateProperty(initialValue: T): ReadWriteProperty<Any?, T> = PresenterStateProperty(initialValue)
}
