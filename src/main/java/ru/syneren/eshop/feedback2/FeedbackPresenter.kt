package ru.syneren.eshop.feedback2

import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.feedback.Channel
import ru.syneren.eshop.feedback.Feedback
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.presentation.execute
import ru.syneren.eshop.usecase.feedback.GetFeedbackUseCase

/**
 * Экран обратной связи: каналы связи из документа "contacts" и открытие выбранного канала
 *
 * @param isNotMainScreen экран открыт не из нижнего меню: в тулбаре есть кнопка "назад"
 */
class FeedbackPresenter(
    private val isNotMainScreen: Boolean
) : BasePresenter2<FeedbackViewState, FeedbackChannelView, FeedbackRouter, FeedbackDependencies>() {

    /**
     * The initial state only records whether the back button is shown.
     */
    override val initialState: FeedbackRouter = FeedbackRouter(isNotMainScreen)

    // the event is sent when the app binds FeedbackAnalytics (AnalyticsTracker implements it)
    private val analyticsSender: FeedbackAnalytics? by lazy { AppKodein.kodein.direct.instanceOrNull<FeedbackAnalytics>() }

    /**
     * isLoading stays set while the contacts load, and the loaded document goes into the state.
     */
    private val feedbackLoader = loader(
        AppKodein.kodein.direct.instance<GetFeedbackUseCase>(),
        { viewState::isLoading }
    ) { deferred, _ ->
        viewState.feedback = deferred.await()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Set before loading starts, so the back button shows right away.
        viewState.isBackShown = isNotMainScreen
        feedbackLoader.execute()
    }

    /**
     * Контакты загружаются заново (свайп вниз): загрузка, которая еще идет, отменяется
     */
    fun cancelFeedbackExecutor() {
        feedbackLoader.execute()
    }

    /**
     * Открыть канал связи по его ключу (ключи: ru.syneren.eshop.feedback.contactFields)
     */
    fun sendFeedback(channel: Channel) {
        // Sent before the key is checked, so channels with unknown keys are tracked too. Nothing
        // is sent when no analytics is bound.
        analyticsSender?.sendChannelEvent(channel.name)
        // Both phone keys dial. A key not listed here does nothing.
        when (channel.key) {
            "phone", "extra_phone" -> view.sendPhone(channel.value)
            "email" -> view.sendEmail(channel.value, "")
            "website" -> view.sendWebsite(channel.value)
            "whatsapp" -> view.sendWhatsapp(channel.value)
            "telegram" -> view.sendTelegram(channel.value)
            "vk" -> view.sendVk(channel.value)
            "ok" -> view.sendOk(channel.value)
            "instagram" -> view.sendInstagram(channel.value)
            "fbProfile" -> view.sendFbProfile(channel.value)
            "fbGroup" -> view.sendFbGroup(channel.value)
        }
    }

    override fun createViewState(viewState: FeedbackViewState): FeedbackViewState = FeedbackState(this, viewState)

    /**
     * Состояние экрана, которое хранит презентер: после пересоздания вью оно показывается снова
     */
    private class FeedbackState(presenter: FeedbackPresenter, delegate: FeedbackViewState) : FeedbackViewState {
        // The defaults hold until the presenter sets a value: not loading, no contacts, no back
        // button.
        override var isLoading: Boolean by presenter.bindProperty(delegate::isLoading, false)
        override var feedback: Feedback? by presenter.bindProperty(delegate::feedback, null)
        override var isBackShown: Boolean by presenter.bindProperty(delegate::isBackShown, false)
    }
}
