package ru.syneren.eshop.usecase.feedback

import app.api.CachedStringRequest
import app.api.DocumentNameParams
import app.logging.Loggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import ru.syneren.eshop.usecase.feedback.dao.FeedbackDao
import ru.syneren.eshop.feedback.Feedback
import ru.syneren.eshop.feedback.contactFields
import ru.syneren.summer.api.UseCase

/**@param getStaticDocumentsItemsbynameByDocumentnameBodyasstring - api на контакты
 * @param feedbackDao - кеш*/
class GetFeedbackUseCase(
    private val getStaticDocumentsItemsbynameByDocumentnameBodyasstring: CachedStringRequest,
    private val feedbackDao : FeedbackDao,
    private val json : Json
) : UseCase<Feedback, Unit> {
    override fun execute(params: Unit, scope: CoroutineScope): Deferred<Feedback> = scope.async {
        /*берем с Api*/
        val apiContacts = try {
            // Each successful load overwrites the cached text, so the fallback below serves the
            // last good response.
            getStaticDocumentsItemsbynameByDocumentnameBodyasstring.execute(DocumentNameParams("contacts"), scope).await().also {
                feedbackDao.text = it
            }
        } catch (e: Exception) {
            /*Если не вышло с Api, то берем кеш*/
            logger?.logException(e)
            // When nothing is cached this throws, and the error reaches the caller after being
            // logged.
            feedbackDao.text!!
        }
        // Api text and cached text are decoded the same way. Only elements whose key is in
        // contactFields are kept.
        json.decodeFromString(Feedback.serializer(), apiContacts).let { feed ->
            /**берем НЕ все контакты, а те, которые нужно*/
            val filteredList = feed.elements.filter { contactField ->
                /*[contactFields] - constants*/
                contactField.key in contactFields
            }
            /*Возвращаем Фидбек с отфильтрованными [contactFields]*/
            feed.copy(filteredList)
        }

    }

    companion object : Loggable()
}
