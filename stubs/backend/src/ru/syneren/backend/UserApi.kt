// Stand-in for the shop's backend, used by the app's start command and tests: auth, users, SMS codes, cards, orders, payment.
package ru.syneren.backend

import kotlinx.serialization.json.JsonObject
import ru.syneren.backend.Store.Companion.digits
import ru.syneren.backend.Store.Companion.isoTime
import ru.syneren.backend.Store.Companion.now
import ru.syneren.backend.Store.Companion.showPhone

class UserApi(private val store: Store, private val baseUrl: () -> String) {

    fun routes() = listOf(
        Route("POST", "/auth/signin/password/", Access.COMPANY) { call ->
            val body = call.body()
            val user = store.userByLogin(body.need("value")) ?: throw ApiError(404, "Пользователь не найден")
            if (user.password != body.need("password")) throw ApiError(404, "Неверный логин или пароль")
            ok(store.signIn(user))
        },
        Route("POST", "/auth/signup/password/", Access.COMPANY) { call ->
            val body = call.body()
            val login = body.need("value")
            if (store.userByLogin(login) != null) throw ApiError(409, "Пользователь $login уже есть")
            val user = store.addUser(login, body.need("password"))
            if (body.str("type") == "email") user.communications += jsonOf("type" to "email", "value" to login)
            ok(jsonOf("cid" to store.companyId, "uid" to user.uid))
        },
        // sends a code to a phone or e-mail; answers the error model as a plain notice
        Route("POST", "/auth/verify/communication/", Access.COMPANY) { call ->
            val value = call.body().need("value")
            store.makeCode(listOf(value), showPhone(value))
            ok(jsonOf("code" to 200, "message" to "Код отправлен"))
        },
        // signs in the user owning that phone/e-mail (made if none), marking it confirmed
        Route("POST", "/auth/signin/code/confirmation/", Access.COMPANY) { call ->
            val body = call.body()
            val value = body.need("value")
            val type = body.str("type") ?: "phone"
            store.useCode(value, body.need("code"))
            val same = { c: JsonObject -> Store.codeKey(c.str("value").orEmpty()) == Store.codeKey(value) }
            val user = store.users.firstOrNull { u -> u.communications.any(same) }
                ?: store.userByLogin(value)
                ?: store.addUser(value, store.newId())
            user.communications.removeAll(same)
            user.communications += jsonOf("confirm" to true, "type" to type, "value" to value)
            ok(store.signIn(user))
        },
        Route("GET", "/dynamic/user/{userId}/", Access.USER) { call -> ok(userJson(owner(call))) },
        Route("POST", "/dynamic/user/{userId}/", Access.USER) { call ->
            val user = owner(call)
            val body = call.body()
            user.profile = JsonObject(user.profile + body.without("uid", "cid", "login", "created_at", "updated_at", "communications"))
            body.objects("communications").forEach { putCommunication(user, it) }
            user.updatedAt = now()
            ok(userJson(user))
        },
        // a phone or e-mail waits for its SMS code
        Route("PUT", "/dynamic/user/{userId}/communication/", Access.USER) { call ->
            val user = owner(call)
            val body = call.body()
            val type = body.need("type")
            val value = body.need("value")
            if (type == "phone" || type == "email") {
                putCommunication(user, jsonOf("confirm" to false, "type" to type, "value" to value))
                store.makeCode(listOf(value), showPhone(value))
            } else {
                putCommunication(user, body)
            }
            user.updatedAt = now()
            done()
        },
        // cloud loyalty card of the signed-in user
        Route("GET", "/loyalty/cloudloyalty/card/", Access.USER) { call ->
            val user = call.user!!
            ok(balance(user, user.cloudCard ?: throw ApiError(404, "Карта лояльности не выпущена")))
        },
        Route("POST", "/loyalty/cloudloyalty/card/new/", Access.USER) { call ->
            val user = call.user!!
            if (user.cloudCard != null) throw ApiError(302, "Карта лояльности уже выпущена")
            // no card can be issued without a confirmed phone: the app then asks for the phone
            val phone = user.phone(confirmedOnly = true) ?: throw ApiError(404, "Телефон не подтверждён")
            ok(balance(user, newCloudCard(user, phone)))
        },
        Route("GET", "/loyalty/cloudloyalty/card/history/", Access.USER) { call ->
            val card = call.user!!.cloudCard ?: throw ApiError(404, "Карта лояльности не выпущена")
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val history = card.history.sortedByDescending { it.str("at") }
            ok(jsonOf("history" to history.drop(offset).take(limit), "pagination" to jsonOf("total" to history.size.toDouble())))
        },
        // DC (discount) cards from the data, bound to the user after an SMS code
        Route("GET", "/dc/binding/", Access.USER) { call -> ok(call.user!!.dcCard ?: throw ApiError(404, "Карта не привязана")) },
        Route("DELETE", "/dc/binding/", Access.USER) { call ->
            val user = call.user!!
            if (user.dcCard == null) throw ApiError(404, "Карта не привязана")
            user.dcCard = null
            done()
        },
        Route("POST", "/dc/binding/request/", Access.USER) { call ->
            val card = dcCard(call.body().need("number"))
            val phone = card.str("phone").orEmpty()
            store.makeCode(listOf(card.need("number"), phone), "${showPhone(phone)} (карта ${card.str("number")})")
            done()
        },
        Route("POST", "/dc/binding/confirmation/", Access.USER) { call ->
            val body = call.body()
            val card = dcCard(body.need("number"))
            store.useCode(card.need("number"), body.need("code"))
            call.user!!.dcCard = card
            done()
        },
        Route("POST", "/dc/binding/phone/request/", Access.USER) { call ->
            val phone = call.body().need("phone")
            dcCardByPhone(phone)
            store.makeCode(listOf(phone), showPhone(phone))
            done()
        },
        Route("POST", "/dc/binding/phone/confirmation/", Access.USER) { call ->
            val body = call.body()
            val card = dcCardByPhone(body.need("phone"))
            store.useCode(body.need("phone"), body.need("code"))
            call.user!!.dcCard = card
            done()
        },
        Route("GET", "/dc/binding/{cardNumber}/", Access.USER) { call ->
            val card = dcCard(call.param("cardNumber"))
            ok(jsonOf("number" to card.str("number"), "maskPhone" to maskPhone(card.str("phone"))))
        },
        // orders of the user
        Route("GET", "/dynamic/orderUser/{userId}/", Access.USER) { call ->
            ok(owner(call).orders.sortedByDescending { it.long("created_at") ?: 0 })
        },
        Route("POST", "/dynamic/orderUser/{userId}/", Access.USER) { call ->
            val user = owner(call)
            val body = call.body()
            if (body.objects("items").isEmpty()) throw ApiError(400, "В заказе нет товаров")
            val time = now()
            val order = body.with(
                "id" to store.newId(), "number" to store.takeOrderNumber(), "status" to "create",
                "created_at" to time, "updated_at" to time, "userId" to user.uid, "payment" to null,
            )
            user.orders += order
            ok(order)
        },
        Route("GET", "/dynamic/orderUser/{userId}/{orderId}/", Access.USER) { call -> ok(order(owner(call), call.param("orderId"))) },
        // billing stand-in, nothing is ever paid
        Route("POST", "/pay/sberbank/register/", Access.USER) { call ->
            val user = call.user!!
            val body = call.body()
            val order = order(user, body.need("orderId"))
            val paymentId = store.newId()
            store.payments[paymentId] = jsonOf("orderId" to order.str("id"), "failUrl" to body.str("failUrl"), "returnUrl" to body.str("returnUrl"))
            val amount = order.objects("items").sumOf { (it.str("price")?.toDoubleOrNull() ?: 0.0) * (it.str("quantity")?.toDoubleOrNull() ?: 1.0) }
            val unpaid = order.with("payment" to jsonOf("amount" to Math.round(amount * 100), "id" to paymentId, "isSuccessful" to false, "status" to "none"))
            user.orders[user.orders.indexOf(order)] = unpaid
            ok(jsonOf("formUrl" to "${baseUrl()}pay/form/${order.str("id")}/?paymentId=$paymentId", "paymentId" to paymentId))
        },
        // the cards the bank keeps for the user's phone (data file's payBindings): the confirmed one, else his discount card's
        Route("GET", "/pay/sberbank/binding/", Access.USER) { call ->
            val user = call.user!!
            val phone = (user.phone(confirmedOnly = true) ?: user.dcCard?.str("phone"))?.let(::digits)
            ok(store.data.objects("payBindings").filter { phone != null && digits(it.str("phone")) == phone }.map { it.without("phone") })
        },
        Route("POST", "/pay/sberbank/register/google/", Access.USER) { call ->
            val order = order(call.user!!, call.body().need("orderId"))
            ok(jsonOf("orderId" to order.str("id"), "success" to false))
        },
        // the payment page the formUrl points at (opened in the app's WebView, no API headers)
        Route("GET", "/pay/form/{orderId}/", Access.OPEN) { call ->
            val orderId = call.param("orderId")
            val order = store.users.flatMap { it.orders }.firstOrNull { it.str("id") == orderId } ?: throw ApiError(404, "Нет заказа $orderId")
            val failUrl = call.query["paymentId"]?.let { store.payments[it]?.str("failUrl") }
            val back = failUrl?.let { "<p><a id=\"back\" href=\"$it\">Вернуться в магазин</a></p>" }.orEmpty()
            Reply(
                200,
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Оплата</title></head><body>" +
                    "<h1>Заказ №${order.str("number")}</h1><p>Это тестовая платёжная страница: оплата не проводится, заказ остаётся неоплаченным.</p>" +
                    back + "</body></html>",
                "text/html; charset=utf-8",
            )
        },
    )

    /** The signed-in user, who must be the {userId} of the path. */
    private fun owner(call: Call): User {
        val user = call.user!!
        if (call.param("userId") != user.uid) throw ApiError(403, "Чужой пользователь")
        return user
    }

    private fun userJson(user: User): JsonObject = user.profile.with(
        "uid" to user.uid, "cid" to store.companyId, "login" to user.login,
        "created_at" to user.createdAt, "updated_at" to user.updatedAt, "communications" to user.communications,
    )

    /** One communication per type: a new one replaces the old. */
    private fun putCommunication(user: User, communication: JsonObject) {
        user.communications.removeAll { it.str("type") == communication.str("type") }
        user.communications += communication
    }

    private fun order(user: User, orderId: String) = user.orders.firstOrNull { it.str("id") == orderId } ?: throw ApiError(404, "Нет заказа $orderId")

    private fun dcCard(number: String) = store.dcCardByNumber(number) ?: throw ApiError(404, "Нет карты $number")

    private fun dcCardByPhone(phone: String) = store.dcCardByPhone(phone) ?: throw ApiError(404, "Нет карты с телефоном $phone")

    /** +7 (999) ***-**-33 */
    private fun maskPhone(phone: String?): String? {
        val d = digits(phone).takeIf { it.length == 11 } ?: return phone
        return "+${d[0]} (${d.substring(1, 4)}) ***-**-${d.substring(9)}"
    }

    /** A new cloud card: its history starts from the data's loyalty.initialHistory (welcome bonus etc.). */
    private fun newCloudCard(user: User, phone: String): CloudCard {
        val card = CloudCard(store.takeCardNumber(), digits(phone), now())
        for (entry in store.loyalty.objects("initialHistory")) {
            card.history += jsonOf(
                "amount" to (entry.str("amount")?.toDoubleOrNull() ?: 0.0),
                "at" to isoTime(card.createdAt - (entry.long("daysAgo") ?: 0) * 86400),
                "operation" to entry.str("operation"),
                "operationName" to entry.str("operationName"),
            )
        }
        user.cloudCard = card
        return card
    }

    /** CloudLoyaltyBalance {bonuses: [{amount, expireAt}], client: SLCloudLoyaltyClient}; the balance is the history's sum. */
    private fun balance(user: User, card: CloudCard): JsonObject {
        val positive = setOf("OPERATION_RECEIVED", "OPERATION_REFUNDED", "OPERATION_APPLY_REVERTED", "OPERATION_COLLECTED")
        val bonuses = card.history.sumOf { (it.str("amount")?.toDoubleOrNull() ?: 0.0) * (if (it.str("operation") in positive) 1 else -1) }
        val expireAt = isoTime(card.createdAt + (store.loyalty.long("bonusLifetimeDays") ?: 365) * 86400)
        val profile = user.profile
        return jsonOf(
            "bonuses" to listOf(jsonOf("amount" to bonuses, "expireAt" to expireAt)),
            "client" to jsonOf(
                "birthdate" to profile.str("birthday"),
                "bonuses" to bonuses,
                "card" to card.number.toLong(),
                "cardString" to card.number,
                "email" to user.communications.firstOrNull { it.str("type") == "email" }?.str("value"),
                "externalId" to user.uid,
                "fullName" to listOfNotNull(profile.str("lastName"), profile.str("firstName"), profile.str("middleName")).joinToString(" ").ifBlank { null },
                "level" to (store.loyalty.long("level") ?: 1),
                "name" to profile.str("firstName"),
                "patronymicName" to profile.str("middleName"),
                "pendingBonuses" to 0.0,
                "phoneNumber" to card.phone,
                "surname" to profile.str("lastName"),
            ),
        )
    }
}
