// Stand-in for the shop's backend, used by the app's start command and tests: its data file and in-memory state.
package ru.syneren.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** A user made by sign-up (or by a sign-in code for an unknown phone). */
class User(val uid: String, val login: String, var password: String, val createdAt: Long) {
    var updatedAt = createdAt
    /** Fields posted with the user (names, birthday, properties...). */
    var profile = JsonObject(emptyMap())
    val communications = mutableListOf<JsonObject>()
    val tokens = mutableSetOf<String>()
    var cloudCard: CloudCard? = null
    var dcCard: JsonObject? = null
    val orders = mutableListOf<JsonObject>()

    fun phone(confirmedOnly: Boolean = false): String? = communications.firstOrNull {
        it.str("type") == "phone" && (!confirmedOnly || it["confirm"] == JsonPrimitive(true))
    }?.str("value")
}

class CloudCard(val number: String, val phone: String, val createdAt: Long) {
    val history = mutableListOf<JsonObject>()
}

class Store(val data: JsonObject) {
    val companyId: String = data.need("companyId")
    val loyalty: JsonObject = data["loyalty"] as? JsonObject ?: JsonObject(emptyMap())
    val catalogItems = data.objects("catalogItems")
    val catalogGroups = data.objects("catalogGroups")
    val shops = data.objects("shops")
    val shopGroups = data.objects("shopGroups")
    val infosystems = data.objects("infosystems")
    val dcCards = data.objects("dcCards")
    val documents = data["documents"] as? JsonObject ?: JsonObject(emptyMap())

    val users = mutableListOf<User>()
    /** SMS-code key -> code still waiting to be confirmed; and the last code made per key. */
    private val pendingCodes = HashMap<String, String>()
    private val lastCodes = HashMap<String, String>()
    private val random = SecureRandom()
    private var nextOrderNumber = data.long("firstOrderNumber") ?: 1001
    private var nextCardNumber = 1L
    /** paymentId -> {orderId, failUrl, returnUrl} of registered (never paid) payments. */
    val payments = HashMap<String, JsonObject>()

    fun newId(): String = (1..24).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    fun userByLogin(login: String) = users.firstOrNull { it.login == login }

    fun userByToken(uid: String?, token: String?): User? =
        if (uid == null || token == null) null else users.firstOrNull { it.uid == uid && token in it.tokens }

    fun addUser(login: String, password: String): User = User(newId(), login, password, now()).also { users += it }

    /** A fresh token for the user, answered as the SignIn model. */
    fun signIn(user: User): JsonObject {
        val token = (1..40).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        user.tokens += token
        return jsonOf("x-cid" to companyId, "x-token" to token, "x-uid" to user.uid)
    }

    fun takeOrderNumber(): String = (nextOrderNumber++).toString()

    fun takeCardNumber(): String {
        val prefix = loyalty.str("cardPrefix") ?: "2700"
        return ean13(prefix + (nextCardNumber++).toString().padStart(12 - prefix.length, '0'))
    }

    /** Makes a 4-digit SMS code for all [targets] and writes it to the log instead of sending it. */
    fun makeCode(targets: List<String>, shownAs: String): String {
        val code = (1000 + random.nextInt(9000)).toString()
        for (target in targets) {
            pendingCodes[codeKey(target)] = code
            lastCodes[codeKey(target)] = code
        }
        println("SMS code for $shownAs: $code")
        return code
    }

    /** Checks a code sent to [target]; a right code is used up, a wrong one is a 403 (a 400 when none was sent: the app reads it as "no such card"). */
    fun useCode(target: String, code: String?) {
        val key = codeKey(target)
        val expected = pendingCodes[key] ?: throw ApiError(400, "Код для $target не запрашивался")
        if (code?.trim() != expected) throw ApiError(403, "Неверный код")
        pendingCodes.remove(key)
    }

    fun lastCode(target: String): String? = lastCodes[codeKey(target)]

    fun dcCardByNumber(number: String) = dcCards.firstOrNull { it.str("number") == number.filter(Char::isDigit) }

    fun dcCardByPhone(phone: String) = dcCards.firstOrNull { digits(it.str("phone")) == digits(phone) }

    companion object {
        fun now(): Long = System.currentTimeMillis() / 1000

        /** Date-time as the loyalty history writes it: yyyy-MM-dd'T'HH:mm:ssXXX. */
        fun isoTime(seconds: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
            .format(Instant.ofEpochSecond(seconds).atZone(ZoneId.of("Europe/Moscow")))

        fun digits(s: String?): String = s.orEmpty().filter(Char::isDigit)

        /** Phones and card numbers are keyed by their digits, e-mails by their lower-case text. */
        fun codeKey(target: String): String = if ('@' in target) target.trim().lowercase() else digits(target)

        fun showPhone(phone: String): String = if ('@' in phone) phone else "+" + digits(phone)

        fun ean13(twelveDigits: String): String {
            val sum = twelveDigits.mapIndexed { i, c -> (c - '0') * (if (i % 2 == 0) 1 else 3) }.sum()
            return twelveDigits + (10 - sum % 10) % 10
        }
    }
}
