// Stand-in for the shop's backend, used by the app's start command and tests: search requests (filter, query, sort, paging, aggregations).
package ru.syneren.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.put
import java.text.Collator
import java.util.Locale

/**
 * SLSearchRequest {filter, query, order, orderBy, orderFilter, aggregations, limit, offset, only}.
 *
 * A filter node {field, value, mode, subFilter} holds when its own condition (field = value) and its sub-filters
 * hold, joined by mode "and" (default) or "or". A value array means "any of", except on range fields
 * (price, discountPrice, *.number, *.date) where [from, to] is a range and to = 0 means no upper bound.
 * Fields are dotted paths ("groups", "result.groups.id", "properties.value.number"; ".keyword" and "._obj"
 * are ignored). A node whose own field or leaf sub-filters name "properties.*" must hold for one and the
 * same property of the object (so properties.key and properties.value match together).
 */
object Search {
    class Result(val total: Int, val results: List<JsonObject>, val aggregations: JsonObject?)

    private val collator: Collator = Collator.getInstance(Locale("ru"))

    fun run(objects: List<JsonObject>, request: JsonObject, textFields: List<String>): Result {
        val filter = request["filter"] as? JsonObject
        val words = words(request.str("query").orEmpty())
        var found = objects.filter { matches(filter, it) && hasWords(it, words, textFields) }
        request.str("orderBy")?.let { found = sort(found, it, request.str("order"), request["orderFilter"] as? JsonObject) }
        val aggregations = (request["aggregations"] as? JsonArray)?.let { aggregate(found, it) }
        var page = found.drop((request.long("offset") ?: 0).coerceIn(0, Int.MAX_VALUE.toLong()).toInt())
        request.long("limit")?.let { page = page.take(it.coerceIn(0, Int.MAX_VALUE.toLong()).toInt()) }
        val only = request.strings("only").orEmpty()
        if (only.isNotEmpty()) page = page.map { item -> JsonObject(item.filterKeys { it == "id" || it in only }) }
        return Result(found.size, page, aggregations)
    }

    fun matches(filter: JsonObject?, item: JsonObject): Boolean = filter == null || eval(filter, item, null)

    /** The words of a text query, compared lower-case with ё read as е. */
    fun words(query: String): List<String> = query.lowercase().replace('ё', 'е').split(Regex("\\s+")).filter { it.isNotEmpty() }

    fun hasWords(item: JsonObject, words: List<String>, fields: List<String>): Boolean {
        if (words.isEmpty()) return true
        val text = fields.flatMap { resolve(it, item, null) }.joinToString(" ") { it.content }.lowercase().replace('ё', 'е')
        return words.all { it in text }
    }

    fun properties(item: JsonObject): List<JsonObject> = item.objects("properties")

    private fun isProperty(field: String?) = field != null && field.removePrefix("result.").startsWith("properties.")

    private fun subFilters(f: JsonObject) = f.objects("subFilter")

    private fun eval(f: JsonObject, item: JsonObject, property: JsonObject?): Boolean {
        val subs = subFilters(f)
        if (property == null && (isProperty(f.str("field")) || subs.any { subFilters(it).isEmpty() && isProperty(it.str("field")) })) {
            return properties(item).any { eval(f, item, it) }
        }
        val checks = ArrayList<() -> Boolean>()
        val field = f.str("field")
        val value = f["value"]?.takeIf { it !is JsonNull }
        if (field != null && value != null) checks += { leaf(field, value, item, property) }
        for (sub in subs) checks += { eval(sub, item, property) }
        return if (f.str("mode").equals("or", ignoreCase = true)) checks.isEmpty() || checks.any { it() } else checks.all { it() }
    }

    private fun leaf(field: String, value: JsonElement, item: JsonObject, property: JsonObject?): Boolean {
        val found = resolve(field, item, property)
        val wanted = if (value is JsonArray) value.mapNotNull { it as? JsonPrimitive } else listOfNotNull(value as? JsonPrimitive)
        // an absent flag (hidden, disabled...) counts as false
        if (found.isEmpty()) return wanted.any { it.contentOrNull == "false" }
        val range = field.endsWith(".number") || field.endsWith(".date") || field == "price" || field == "discountPrice"
        if (range && value is JsonArray && wanted.size == 2 && wanted.all { it.number() != null }) {
            val from = wanted[0].number()!!
            val to = wanted[1].number()!!
            return found.any { v -> v.number()?.let { it >= from && (to == 0.0 || it <= to) } ?: false }
        }
        return found.any { f -> wanted.any { w -> same(f, w) } }
    }

    private fun JsonPrimitive.number(): Double? = if (isString) content.toDoubleOrNull() else doubleOrNull

    private fun same(a: JsonPrimitive, b: JsonPrimitive): Boolean {
        val x = a.number()
        val y = b.number()
        return if (x != null && y != null) x == y else a.content == b.content
    }

    /** Values at a dotted path; "properties.*" is read from [property] when one is bound. */
    fun resolve(field: String, item: JsonObject, property: JsonObject?): List<JsonPrimitive> {
        val path = field.removePrefix("result.").split('.').filter { it.isNotEmpty() && it != "keyword" && it != "_obj" }
        return if (property != null && path.firstOrNull() == "properties") walk(property, path.drop(1)) else walk(item, path)
    }

    private fun walk(e: JsonElement?, path: List<String>): List<JsonPrimitive> = when {
        e == null || e is JsonNull -> emptyList()
        e is JsonArray -> e.flatMap { walk(it, path) }
        e is JsonObject -> if (path.isEmpty()) emptyList() else walk(e[path[0]], path.drop(1))
        e is JsonPrimitive -> when {
            path.isEmpty() -> listOf(e)
            path[0] == "number" -> if (e.number() != null) listOf(e) else emptyList()
            else -> listOf(e) // a typed sub-field (id, string...) of a plain value
        }
        else -> emptyList()
    }

    /** Sorts by the first value at [orderBy]; with [orderFilter], "properties.*" is read from the first property it matches. */
    fun sort(items: List<JsonObject>, orderBy: String, order: String?, orderFilter: JsonObject?): List<JsonObject> {
        fun key(item: JsonObject): JsonPrimitive? {
            if (orderFilter != null && isProperty(orderBy)) {
                val property = properties(item).firstOrNull { eval(orderFilter, item, it) } ?: return null
                return resolve(orderBy, item, property).firstOrNull()
            }
            return resolve(orderBy, item, null).firstOrNull()
        }
        val sign = if (order.equals("desc", ignoreCase = true)) -1 else 1
        val (keyed, unkeyed) = items.map { it to key(it) }.partition { it.second != null }
        return keyed.sortedWith { (_, a), (_, b) ->
            val x = a!!.number()
            val y = b!!.number()
            sign * (if (x != null && y != null) x.compareTo(y) else collator.compare(a.content, b.content))
        }.map { it.first } + unkeyed.map { it.first }
    }

    /** SLAggregation {field, mode min|max|sum|avg|terms, name, size, filter}, over all found objects (before paging). */
    private fun aggregate(items: List<JsonObject>, aggregations: JsonArray) = buildJsonObject {
        for (a in aggregations.mapNotNull { it as? JsonObject }) {
            val field = a.str("field") ?: continue
            val mode = a.str("mode")?.lowercase() ?: "terms"
            val filter = a["filter"] as? JsonObject
            val values = items.flatMap { item ->
                when {
                    filter != null && isProperty(field) ->
                        properties(item).filter { eval(filter, item, it) }.flatMap { resolve(field, item, it) }
                    filter == null || eval(filter, item, null) -> resolve(field, item, null)
                    else -> emptyList()
                }
            }
            val numbers = values.mapNotNull { it.number() }
            val name = a.str("name") ?: "${mode}_$field"
            when (mode) {
                "min" -> put(name, numbers.minOrNull())
                "max" -> put(name, numbers.maxOrNull())
                "sum" -> put(name, numbers.sum())
                "avg" -> put(name, if (numbers.isEmpty()) null else numbers.average())
                else -> put(name, values.groupingBy { it.content }.eachCount().entries
                    .sortedByDescending { it.value }
                    .take(a.long("size")?.toInt() ?: Int.MAX_VALUE)
                    .map { jsonOf("key" to it.key, "count" to it.value) }.toJson())
            }
        }
    }
}
