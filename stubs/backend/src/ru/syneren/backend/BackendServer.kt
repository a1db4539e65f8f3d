// Stand-in for the shop's backend ("summer" API), used by the app's start command and tests.
package ru.syneren.backend

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * HTTP server answering the app's API from a data file (catalog, shops, infosystems, documents, cards)
 * and from what it keeps in memory since start (users, tokens, SMS codes, orders, loyalty cards).
 * Listens on the loopback address only. Port 0 picks a free port; [port] and [url] tell which.
 */
class BackendServer(dataJson: String, port: Int = 0) {
    constructor(data: File, port: Int = 0) : this(data.readText(), port)

    private val store = Store(Json.parseToJsonElement(dataJson).jsonObject)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newFixedThreadPool(8)
    private val routes = StaticApi(store).routes() + UserApi(store) { url }.routes()

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange ->
            try {
                respond(exchange)
            } finally {
                exchange.close()
            }
        }
        server.executor = executor
    }

    fun start() {
        server.start()
        log("listening on $url")
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** The last SMS code made for a phone number (any format), card number or e-mail; null if none. */
    fun lastCode(target: String): String? = synchronized(store) { store.lastCode(target) }

    private fun respond(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath
        val reply = try {
            dispatch(exchange, method, path)
        } catch (e: ApiError) {
            error(e.status, e.message ?: "")
        } catch (e: Exception) {
            error(500, e.toString())
        }
        log("$method ${exchange.requestURI} -> ${reply.status}")
        val bytes = reply.body?.toByteArray(Charsets.UTF_8)
        if (bytes == null) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.responseHeaders.set("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun dispatch(exchange: HttpExchange, method: String, rawPath: String): Reply {
        val segments = rawPath.split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val matching = routes.mapNotNull { route -> route.match(segments)?.let { route to it } }
        if (matching.isEmpty()) throw ApiError(404, "Нет такого метода API: $rawPath")
        val (route, params) = matching.firstOrNull { it.first.method == method }
            ?: throw ApiError(405, "Метод $method не поддерживается для $rawPath")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val call = Call(params, parseQuery(exchange.requestURI.rawQuery), exchange.requestHeaders, body)
        return synchronized(store) {
            if (route.access != Access.OPEN) {
                if (call.header("x-cid") != store.companyId) throw ApiError(403, "Неизвестная компания (заголовок x-cid)")
            }
            if (route.access == Access.USER) {
                call.user = store.userByToken(call.header("x-uid"), call.header("x-token"))
                    ?: throw ApiError(401, "Требуется авторизация (x-uid, x-token)")
            }
            route.handle(call)
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    companion object {
        /** Args: [port] [data file]; or system properties backend.port / backend.data. Default 8080, stubs/backend/data.json. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = (args.getOrNull(0) ?: System.getProperty("backend.port"))?.toInt() ?: 8080
            val data = File(args.getOrNull(1) ?: System.getProperty("backend.data") ?: "stubs/backend/data.json")
            BackendServer(data, port).start()
            CountDownLatch(1).await()
        }
    }
}

internal fun log(message: String) = println("[backend] $message")

/** An answer with a non-2xx status; its body is the app's error model {code, message}. */
class ApiError(val status: Int, message: String) : RuntimeException(message)

class Reply(val status: Int, val body: String?, val contentType: String = "application/json; charset=utf-8")

fun ok(json: Any?): Reply = Reply(200, json.toJson().toString())

/** 200 without a body, for the operations whose answer the app does not read. */
fun done(): Reply = Reply(200, null)

fun error(status: Int, message: String): Reply = Reply(status, jsonOf("code" to status, "message" to message).toString())

enum class Access { OPEN, COMPANY, USER }

class Call(
    private val params: Map<String, String>,
    val query: Map<String, String>,
    private val headers: Headers,
    private val bodyText: String,
) {
    var user: User? = null
    fun param(name: String): String = params.getValue(name)
    fun header(name: String): String? = headers.getFirst(name)
    fun body(): JsonObject = try {
        Json.parseToJsonElement(bodyText).jsonObject
    } catch (e: Exception) {
        throw ApiError(400, "Тело запроса должно быть JSON-объектом")
    }
}

/** One operation: method + path pattern with {params}; the trailing '/' is optional. */
class Route(val method: String, pattern: String, val access: Access, val handle: (Call) -> Reply) {
    private val parts = pattern.split('/').filter { it.isNotEmpty() }

    fun match(segments: List<String>): Map<String, String>? {
        if (segments.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((part, segment) in parts.zip(segments)) {
            if (part.startsWith("{")) params[part.trim('{', '}')] = segment
            else if (part != segment) return null
        }
        return params
    }
}

// ---- small JSON helpers ----

fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJson() })
    is Iterable<*> -> JsonArray(map { it.toJson() })
    else -> throw IllegalArgumentException("not JSON: $this")
}

/** A JSON object of the pairs whose value is not null. */
fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to it.second.toJson() })

/** This object with the given keys set (a null value removes the key). */
fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject {
    val map = LinkedHashMap<String, JsonElement>(this)
    for ((key, value) in pairs) if (value == null) map.remove(key) else map[key] = value.toJson()
    return JsonObject(map)
}

fun JsonObject.without(vararg keys: String): JsonObject = JsonObject(filterKeys { it !in keys })

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.let { it.longOrNull ?: it.contentOrNull?.toDoubleOrNull()?.toLong() }

fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()

fun JsonObject.strings(key: String): List<String>? = (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }

fun JsonObject.need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Не задано поле $key")
