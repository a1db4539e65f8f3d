/*
 * Fetches the "about" document as a string and saves it through AboutDao. If the fetch or save
 * throws, it falls back to the stored copy. The chosen string is then decoded as About JSON.
 */
package ru.syneren.eshop.domain.about

import app.api.CachedStringRequest
import app.api.DocumentNameParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import ru.syneren.eshop.domain.about.dao.AboutDao
import ru.syneren.eshop.entity.about.About
import ru.syneren.summer.api.UseCase

class GetAboutUseCase(
    private val getStaticDocumentsItemsbynameByDocumentnameBodyasstring: CachedStringRequest,
    private val aboutDao: AboutDao,
    private val json: Json
) : UseCase<About, Unit> {

    override fun execute(params: Unit, scope: CoroutineScope) = scope.async {
        val data = try {
            val content = getStaticDocumentsItemsbynameByDocumentnameBodyasstring
                .execute(DocumentNameParams(documentName = "about"), scope)
                .await()
            // Saving before returning keeps the stored copy current for later offline fallbacks.
            aboutDao.save(content)
            content
        } catch (e: Exception) {
            // fall back to the locally stored copy
            aboutDao.load()!!
        }
        // Fresh and stored strings share this decode, so a stored copy must also be valid About
        // JSON.
        json.decodeFromString(About.serializer(), data)
    }
}
