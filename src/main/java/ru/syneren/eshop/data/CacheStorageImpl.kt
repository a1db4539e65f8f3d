/*
 * Keeps text files in the app's cache directory under caller-chosen names, and hashes parameter
 * strings through HashUtils.
 */
package ru.syneren.eshop.data

import android.content.Context
import java.io.File
import kotlinx.serialization.json.Json
import ru.syneren.eshop.ui.utils.hash.HashUtils

class CacheStorageImpl(
    private val applicationContext: Context,
    json: Json,
) : CacheStorage {
    override fun prepareParams(sParams: String): String = HashUtils.hash(sParams)

    override fun readFile(fileName: String): String {
        val file = File(applicationContext.cacheDir, fileName)
        // A missing cache file is reported as NullPointerException
        if (!file.exists()) throw NullPointerException()
        return file.readText()
    }

    override fun writeFile(fileName: String, data: String) {
        val file = File(applicationContext.cacheDir, fileName)
        // Creates missing parent directories so that names with subfolders work; writeText then
        // replaces any earlier content.
        file.parentFile?.mkdirs()
        file.writeText(data)
    }
}
