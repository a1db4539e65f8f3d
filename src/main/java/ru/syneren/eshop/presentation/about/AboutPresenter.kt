/*
 * Loads the "about" document through GetAboutUseCase on the first view attach and again on each
 * refresh. AboutViewState keeps state and loading in the presenter, so a new view shows them
 * again.
 */
package ru.syneren.eshop.presentation.about

import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.domain.about.GetAboutUseCase
import ru.syneren.eshop.entity.about.About
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.presentation.execute

/**
 * Экран "О магазине": документ "about" (баннеры и текстовые блоки), обновление свайпом вниз
 */
class AboutPresenter : BasePresenter2<AboutView.State, AboutView.Methods, AboutView.InitialState, AboutRouter>() {

    override val initialState: AboutView.InitialState = AboutView.InitialState()

    /**
     * viewState::loading is handed to the loader as its progress flag. The awaited About goes into
     * state, and a new execute cancels a run still going.
     */
    private val aboutLoader = loader(
        AppKodein.kodein.direct.instance<GetAboutUseCase>(),
        { viewState::loading }
    ) { deferred, _ ->
        viewState.state = deferred.await()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        aboutLoader.execute()
    }

    fun refresh() {
        aboutLoader.execute()
    }

    override fun createViewState(viewState: AboutView.State): AboutView.State = AboutViewState(this, viewState)

    /**
     * Состояние экрана, которое хранит презентер: после пересоздания вью оно показывается снова
     */
    private class AboutViewState(presenter: AboutPresenter, delegate: AboutView.State) : AboutView.State {
        // null and false only apply while the presenter has no kept value for the key.
        override var state: About? by presenter.bindProperty(delegate::state, null)
        override var loading: Boolean by presenter.bindProperty(delegate::loading, false)
    }
}
