/*
 * Drives one test presenter through a real activity lifecycle and checks the framework's contract.
 * FwPresenter records every hook and error in events. FwViewStateWrapper sends its properties
 * through bindProperty, so the presenter keeps each value and passes it on to the activity's state
 * object, which records every loading value it gets. The test idles the main looper after each
 * step before asserting, so jobs started by execute or accept have finished by then.
 */
package ru.syneren.eshop.presentation

// The presenter framework under Robolectric: lifecycle hooks, executor/loader jobs on the main thread,
// observable use case binding, view state kept by the presenter, error handling, destroy.

import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.WorkContextHolder
import ru.syneren.summer.view.android.LifecycleActivity

interface FwViewState { var text: String; var loading: Boolean; var count: Int }
interface FwMethods { fun showError(e: Throwable) }
interface FwRouter

class FwEchoUseCase : UseCase<String, Int> {
    var fail = false
    /**
     * The 10 ms delay puts the result on a later looper turn; the result tells whether the body
     * ran on the main looper, so execute(5) gives "v5 true" when the job runs on the main thread.
     */
    override fun execute(params: Int, scope: CoroutineScope): Deferred<String> = scope.async {
        delay(10)
        if (fail) throw IllegalStateException("boom $params")
        "v$params ${Looper.myLooper() == Looper.getMainLooper()}"
    }
}

/**
 * Unconfined runs the counter's work in the calling thread without a dispatch.
 */
class FwCounterUseCase : ObservableUseCase<Int, Int>(WorkContextHolder(Dispatchers.Unconfined)) {
    override fun createInitialEntity(scope: CoroutineScope): Deferred<Int> = scope.async { 1 }
    /**
     * Each accepted value is added to the previous entity, or to 0 when there is none: the initial
     * 1 plus accept(4) gives 5.
     */
    override fun createEntity(params: Int, deferredEntity: Deferred<Int?>, scope: CoroutineScope): Deferred<Int> =
        scope.async { (deferredEntity.await() ?: 0) + params }
}

class FwPresenter(val useCase: FwEchoUseCase, val counter: FwCounterUseCase) :
    BasePresenter2<FwViewState, FwMethods, String, FwRouter>() {
    val events = mutableListOf<String>()
    override val initialState = "init"
    /**
     * The loading flag is raised only while the predicate holds, that is while the kept text is
     * empty: the first load shows false, true, false, and a reload over existing text leaves the
     * flag alone.
     */
    val echo = loader(useCase, { viewState::loading }, { viewState.text.isEmpty() }) { d, _ -> viewState.text = d.await() }
    val relay = bind(counter) { d, _ -> viewState.count = d.await() }
    val unitExec = executor(object : UseCase<Unit, Unit> {
        override fun execute(params: Unit, scope: CoroutineScope) = scope.async { events.add("unit") ; Unit }
    })
    /**
     * A presenter-held property that starts at 3 and keeps assigned values.
     */
    var local: Int by stateProperty(3)
    /**
     * Every write to the view state goes through the wrapper, so the presenter also holds the
     * value, as p.viewState.count shows below.
     */
    override fun createViewState(viewState: FwViewState): FwViewState = FwViewStateWrapper(this, viewState)
    override fun onCreate() { events.add("create"); echo.execute(5); unitExec.execute() }
    override fun onFirstViewAttach() { events.add("first") }
    override fun onStart() { events.add("start") }
    override fun onResume() { events.add("resume") }
    override fun onPause() { events.add("pause") }
    override fun onDestroy() { events.add("destroy") }
    override fun handleError(e: Throwable) { events.add("error:${e.message}") }
}

class FwViewStateWrapper(p: FwPresenter, v: FwViewState) : FwViewState {
    override var text by p.bindProperty(v::text, "")
    override var loading by p.bindProperty(v::loading, false)
    override var count by p.bindProperty(v::count, 0)
}

class FwActivity : LifecycleActivity<FwViewState, FwMethods, String, FwRouter, FwPresenter>() {
    val loadingHistory = mutableListOf<Boolean>()
    val state = object : FwViewState {
        override var text = "?"
        override var loading = false
            set(value) { loadingHistory.add(value); field = value }
        override var count = -1
    }
    lateinit var shownInitial: String
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        super.onCreate(savedInstanceState)
    }
    override fun createPresenter() = FwPresenter(FwEchoUseCase(), FwCounterUseCase())
    override fun createViewState(): FwViewState = state
    override fun createViewMethods(): FwMethods = object : FwMethods { override fun showError(e: Throwable) {} }
    override fun createRouter(): FwRouter = object : FwRouter {}
    override fun initViews() { shownInitial = initialState }
}

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
    /**
     * Advances the main looper five times by 50 ms, long enough for the 10 ms delays and for the
     * jobs that finish after them.
     */
    private fun idle() { repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }

    @Test
    fun lifecycleJobsAndState() {
        val controller = Robolectric.buildActivity(FwActivity::class.java).setup()
        val activity = controller.get()
        val p = activity.presenter
        idle()
        assertEquals("init", activity.shownInitial)
        assertEquals("v5 true", activity.state.text)
        assertEquals(listOf(false, true, false), activity.loadingHistory)
        assertEquals(1, activity.state.count)
        // "unit" comes after "resume": the executor's job, started in onCreate, completes only
        // once the looper is idled.
        assertEquals(listOf("create", "first", "start", "resume", "unit"), p.events.take(5))
        p.relay.accept(4)
        idle()
        assertEquals(5, activity.state.count)
        assertEquals(5, p.viewState.count)
        // reload keeps content: no loading shown
        p.echo.execute(6); idle()
        assertEquals("v6 true", activity.state.text)
        assertEquals(listOf(false, true, false), activity.loadingHistory)
        p.useCase.fail = true
        // With fail set, the third load throws inside async, and the message reaches handleError
        // rather than the view.
        p.echo.execute(7); idle()
        assertTrue(p.events.contains("error:boom 7"))
        assertEquals(3, p.local); p.local = 9; assertEquals(9, p.local)
        assertFalse(p.onBackPressed())
        controller.pause().stop().destroy()
        idle()
        assertTrue(p.events.contains("pause"))
        assertEquals(1, p.events.count { it == "destroy" })
        // After destroy an accepted value no longer reaches the activity, whose count stays at 5.
        p.relay.accept(100); idle()
        assertEquals(5, activity.state.count)
    }
}
