package ru.syneren.eshop.di2

import app.api.CachedStringRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.usecase.feedback.GetFeedbackUseCase
import ru.syneren.eshop.usecase.feedback.dao.FeedbackDao

 internal object CatalogCacheFactory : (q<out Any>) -> GetFeedbackUseCase {
     override fun invoke(receiver: q<out Any>): GetFeedbackUseCase {
         val stringRequest: CachedStringRequest = receiver.b().a(g_2(CachedStringRequest::class.java), null)
         val feedbackDao: FeedbackDao = receiver.b().a(g_2(FeedbackDao::class.java), null)
         val json: kotlinx.serialization.json.b_2 = receiver.b().a(g_2(kotlinx.serialization.json.b_2::class.java), null)
         return GetFeedbackUseCase(stringRequest, feedbackDao, json)
     }
 }
