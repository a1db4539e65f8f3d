/*
 * Builds a GetFeedbackUseCase from a CachedStringRequest, a FeedbackDao and a kotlinx Json. Each
 * is obtained by calling receiver.b().a with g_2 of its class and null, then passed to the
 * constructor in that order.
 */
package ru.syneren.eshop.di2

import app.api.CachedStringRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.usecase.feedback.GetFeedbackUseCase
import ru.syneren.eshop.usecase.feedback.dao.FeedbackDao

 internal object CatalogCacheFactory : (q<out Any>) -> GetFeedbackUseCase {
     override fun invoke(receiver: q<out Any>): GetFeedbackUseCase {
         val stringRequest: CachedStringRequest = receiver.b().a(g_2(CachedStringRequest::class.java), null)
         val feedbackDao: FeedbackDao = receiver.b().a(g_2(FeedbackDao::class.java), null)
         val json: kotlinx.serialization.json.Json = receiver.b().a(g_2(kotlinx.serialization.json.Json::class.java), null)
         // The arguments are positional, so they must stay in the same order as the constructor's
         // parameters.
         return GetFeedbackUseCase(stringRequest, feedbackDao, json)
     }
 }

// BindingsModule registers it under this name
internal typealias FeedbackFactory = CatalogCacheFactory
