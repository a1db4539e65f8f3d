/*
 * Reads and writes text by file name and transforms parameter strings.
 */
package ru.syneren.eshop.data

interface CacheStorage {
    fun prepareParams(sParams: String): String
    fun writeFile(fileName: String, data: String)
    fun readFile(fileName: String): String
}
