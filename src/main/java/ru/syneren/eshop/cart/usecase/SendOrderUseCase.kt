/*
 * Places an order from the current cart and starts its payment. execute builds optional order
 * properties and order items from one awaited cart snapshot, and sends the order with the stored
 * refresh token. It then branches on the payment method: online payment registers the order for
 * card payment and returns the form URL, while platform payment and all other methods clear the
 * cart and return null. Last, it logs the order and a purchase to the analytics view. The steps
 * run one after another in a single coroutine, because payment needs the id of the created order.
 */
package ru.syneren.eshop.cart.usecase

import app.api.BodyParams5
import app.api.ItemRequest2
import app.api.PaySberbankRegisterRequest
import app.api.UserBodyParams3
import app.model.ItemPropertyType
import app.model.MeasureUnit as MeasureUnit2
import app.model.MeasureUnit3
import app.model.OrderDelivery
import app.model.DeliveryType as OrderDeliveryType
import app.model.OrderItem
import app.model.OrderWithRelations
import app.model.PayRegisterSberbankRequest
import app.model.PaymentMethod
import app.model.PropertyValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.OnlinePayment
import ru.syneren.eshop.checkout.PlatformPayment
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.eshop.checkout.form.ShippingView
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.mapToRaw

/**
 *
 * Use case for send order
 *
 * @param postDynamicOrderuserByUserid - request dependency  for make  order request
 * @param postPaySberbankRegister - request dependency  for registration of order payment
 * @param authDao - dependency to get refresh token
 * @param updateShoppingCartUseCase - dependency to get info about cart and update it after the order
 *
 **/

internal class SendOrderUseCase(
    private val postDynamicOrderuserByUserid: ItemRequest2,
    private val postPaySberbankRegister: PaySberbankRegisterRequest,
    private val authDao: StringTokenStore,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
    private val paymentManager: WalletPaymentApi,
    private val configuration: Configuration,
    private val orderAnalytics: ShippingView
) : UseCase<String?, Params> {

    /**
     * Started in GlobalScope, not in the scope argument. The Deferred completes with the payment
     * form URL or null, and completes exceptionally if a request fails or a !! meets null.
     */
    override fun execute(params: Params, scope: CoroutineScope): Deferred<String?> =
        GlobalScope.async {

            // Added only when a comment was entered. The same text also goes into delivery.comment
            // below.
            val commentProp = params.orderFields.comment?.let {
                PropertyValue(
                    key = "comment",
                    type = ItemPropertyType.IPSTRING,
                    value = listOfNotNull(it).mapToRaw()
                )
            }

            // date_start comes from pickup.duration and date_end from pickup.endTime, both in
            // milliseconds. date_end is built from null when there is no end time.
            val pickupTimeDelivery = params.orderFields.receivingTime?.let { pickup ->
                val p = JsonObject(
                    mapOf(
                        "date_start" to JsonPrimitive(pickup.duration.milliseconds),
                        "date_end" to JsonPrimitive(pickup.endTime?.milliseconds)
                    )
                )

                PropertyValue(
                    key = "pickupTime",
                    type = ItemPropertyType.IPOBJECT,
                    value = listOf(p)
                )
            }

            // Sent beside pickupTime, so the server gets the time both as an object and as a
            // ready-made string.
            val pickupTimeStrDelivery = params.orderFields.formattedReceivingTime?.let {
                PropertyValue(
                    key = "pickupTimeStr",
                    type = ItemPropertyType.IPSTRING,
                    value = listOfNotNull(it).mapToRaw()
                )
            }

            // The property exists only when the flag is set, so any value sent here is always
            // true.
            val receivingByAnotherPersonProp = if (params.orderFields.isReceivingByAnotherPerson) {
                PropertyValue(
                    key = "receivingByAnotherPerson",
                    type = ItemPropertyType.IPBOOLEAN,
                    value = listOf(JsonPrimitive(params.orderFields.isReceivingByAnotherPerson))
                )
            } else null

            // The email is sent only when someone else receives the order and an email was given.
            // Otherwise the property is dropped by listOfNotNull.
            val contactEmailProp =
                if (params.orderFields.isReceivingByAnotherPerson && params.orderFields.receiverEmail != null) {
                    PropertyValue(
                        key = "receivingContactEmail",
                        type = ItemPropertyType.IPSTRING,
                        value = listOf(params.orderFields.receiverEmail).mapToRaw()
                    )
                } else {
                    null
                }

            // This one snapshot feeds the order items, the totals and the analytics later on. The
            // analytics therefore still see the ordered items after ClearCart is requested.
            val updateShoppingCartUseCaseEntity = updateShoppingCartUseCase.entity.await()

            /**
             *  Cart items for send to order
             *
             *  @param catalogItem - first dependency for create  order item model
             *  @param quantity - second dependency for create order item model
             *
             **/

            val orderItems = updateShoppingCartUseCaseEntity.items.map {

                // Each cart entry becomes one OrderItem. Price, quantity and unit are widened to
                // Double.
                val catalogItem = it.catalogItem
                val quantity = it.quantity

                OrderItem(
                    catalogItemId = catalogItem.id,
                    description = catalogItem.description,
                    image = catalogItem.image,
                    measure = when (catalogItem.measure) {
                        // One-to-one mapping between the two measure enums. The when has no else
                        // branch, so a new MeasureUnit3 value needs a branch here before the code
                        // compiles.
                        MeasureUnit3.U -> MeasureUnit2.U
                        MeasureUnit3.KG -> MeasureUnit2.KG
                        MeasureUnit3.GM -> MeasureUnit2.GM
                        MeasureUnit3.LIT -> MeasureUnit2.LIT
                        MeasureUnit3.MLIT -> MeasureUnit2.MLIT
                        MeasureUnit3.SEC -> MeasureUnit2.SEC
                        MeasureUnit3.DAY -> MeasureUnit2.DAY
                        MeasureUnit3.HOUR -> MeasureUnit2.HOUR
                    },
                    name = catalogItem.name,
                    price = catalogItem.price.toDouble(),
                    quantity = quantity.toDouble(),
                    unit = catalogItem.unit.toDouble(),
                )
            }

            // Strips plus signs, spaces, parentheses and hyphens, so "+1 (234) 567-89-00" becomes
            // "12345678900". A null phone stays null.
            val cleanedPhone = params.orderFields.userPhone?.replace("+", "")
                ?.replace(" ", "")
                ?.replace("(", "")
                ?.replace(")", "")
                ?.replace("-", "")

            // Cleaned the same way as the user phone, but sent as the delivery contact phone
            // rather than the order phone.
            val altPhone = params.orderFields.receiverPhone
                ?.replace("+", "")
                ?.replace(" ", "")
                ?.replace("(", "")
                ?.replace(")", "")
                ?.replace("-", "")

            /**
             * Order creation
             *
             * @param refreshToken - refresh token for access to make order
             * @param body - order entity
             *
             **/
            val orderResult = postDynamicOrderuserByUserid.execute(
                UserBodyParams3(
                    refreshToken = authDao.refreshToken,
                    body = OrderWithRelations(
                        delivery = OrderDelivery(
                            address = params.orderFields.receivingAddress,
                            apartment = params.orderFields.apartment,
                            city = params.orderFields.city?.name,
                            comment = params.orderFields.comment,
                            contactName = params.orderFields.receiverName,
                            contactPhone = altPhone,
                            deliveryType = when (params.orderFields.receivingType) {
                                // deliveryType is a string and typ is an enum, both taken from
                                // receivingType. An undefined type gives a null string here but
                                // UNDEFINED in typ.
                                DeliveryType.COURIER_DELIVERY -> "delivery"
                                DeliveryType.PICKUP -> "pickup"
                                DeliveryType.UNDEFINED -> null
                            },
                            doorphone = params.orderFields.intercomNumber,
                            floor = params.orderFields.floor,
                            staircase = params.orderFields.entrance,
                            typ = when (params.orderFields.receivingType) {
                                DeliveryType.COURIER_DELIVERY -> OrderDeliveryType.DELIVERY
                                DeliveryType.PICKUP -> OrderDeliveryType.PICKUP
                                DeliveryType.UNDEFINED -> OrderDeliveryType.UNDEFINED
                            }
                        ),
                        email = params.orderFields.userEmail,
                        firstName = params.orderFields.userName,

                        paymentType = when (val it = params.paymentMethod) {
                            is OnlinePayment -> PaymentMethod.CARD
                            // Online and platform payments are both sent as CARD. OnlinePayment is
                            // matched by type and the others by equality, and any other method
                            // sends a null paymentType.
                            PlatformPayment -> PaymentMethod.CARD
                            CashPayment -> PaymentMethod.CASH
                            CardPayment -> PaymentMethod.CARDONDELIVERY
                            else -> null
                        },
                        phone = cleanedPhone,

                        items = orderItems,
                        properties = listOfNotNull(
                            commentProp,
                            pickupTimeDelivery,
                            pickupTimeStrDelivery,
                            receivingByAnotherPersonProp,
                            contactEmailProp
                        )
                    )
                ),
                GlobalScope
            ).await()

            // Only the online branch yields a URL. Both payment branches need the created order to
            // carry an id, and the platform branch also needs a platform payment token.
            val redirectUrl = when (val it = params.paymentMethod) {
                is OnlinePayment -> {
                    // Registers the order for card payment. A saved card's bindingId is passed
                    // when present and is null otherwise. The cart is not cleared in this branch.
                    postPaySberbankRegister.execute(
                        BodyParams5(
                            PayRegisterSberbankRequest(
                                bindingId = it.creditCard?.bindingId,
                                returnUrl = "https://shop.example/",
                                orderId = orderResult.id!!,
                                failUrl = "https://www.google.ru/"
                            )
                        ),
                        scope = GlobalScope
                    ).await().formUrl
                }
                PlatformPayment -> {
                    // Submits the wallet token bytes together with the merchant from
                    // configuration. The cart is cleared only after the submission completes.
                    paymentManager.submitPayment(
                        GlobalScope,
                        orderResult.id!!,
                        configuration.shoppingCart.merchant,
                        params.platformPaymentToken!!.toByteArray()
                    ).await()
                    updateShoppingCartUseCase.update(ClearCart)
                    null
                }
                else -> {
                    // Cash, card on delivery and any other method need no payment step, so the
                    // cart is cleared right after the order is created.
                    updateShoppingCartUseCase.update(ClearCart)
                    null
                }
            }

            // Logs the order number, the cart total, the item count, the item names joined by
            // commas and a delivery label. The order must carry a number, or !! throws.
            orderAnalytics.logCreatedOrder(
                orderResult.number!!,
                updateShoppingCartUseCaseEntity.total.toString(),
                "${orderItems.size}",
                orderItems.joinToString(", ") { it.name.orEmpty() },
                when (params.orderFields.receivingType) {
                    // The labels are the Russian words for delivery, pickup and not specified.
                    DeliveryType.COURIER_DELIVERY -> "Доставка"
                    DeliveryType.PICKUP -> "Самовывоз"
                    else -> "Не указано"
                }
            )

            // last() throws on an empty cart, so the purchase log needs at least one item. Only
            // the last item's id is reported.
            val cartItems = updateShoppingCartUseCaseEntity.items
            orderAnalytics.logPurchaseFacebook(
                cartItems.size,
                cartItems.last().catalogItem.id, updateShoppingCartUseCaseEntity.total.toDouble()
            )

            // The caller gets the payment form URL only for online payment and null in every other
            // case.
            redirectUrl
        }

    companion object
}
