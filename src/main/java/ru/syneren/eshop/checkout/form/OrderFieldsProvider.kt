/*
 * Builds the OrderFields for an order from the checkout presenter's form state each time it is
 * invoked. It fits the () -> OrderFields shape that OrderCreationPresenter takes as
 * getOrderFields. Contact and comment fields are read through getVisibleValue, and receiver fields
 * through their required or normalized forms. The receiving moment is formatted with the view's
 * formatters.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.OrderFields

class OrderFieldsProvider(
    private val presenter: CheckoutPresenter
) : () -> OrderFields {

    /**
     * The nested with blocks let presenter members such as view, and form state members, be used
     * unqualified.
     */
    override fun invoke(): OrderFields = with(presenter) {
        with(formState) {
            val city = formState.deliveryPointName
            val time = formState.selectedTime

            // A chosen time is formatted with the view's time formatter. Without one only the date
            // is formatted, and receivingTime is passed on as null.
            val date = if (time != null) {
                formState.formatSelectedTime(view::formatReceivingTime)
            } else {
                formState.formatSelectedDate(view::formatReceivingDay)
            }

            val shop = formState.selectedPickupOrDeliveryCity
            val isReceivingByAnotherPerson = formState.isReceivingByAnotherPerson

            OrderFields(
                    formState.receivingType,
                    userName = getVisibleValue(this::userName),
                    userPhone = getVisibleValue(this::userPhone),
                    userEmail = getVisibleValue(this::userEmail),
                    receiverName = receiverNameIfRequired,
                    receiverPhone = normalizedReceiverPhone,
                    receiverEmail = receiverEmailIfRequired,
                    comment = getVisibleValue(this::comment),
                    receivingAddress = city,
                    formattedReceivingTime = date,
                    receivingTime = time,
                    city = shop,
                    apartment = deliveryUserName,
                    intercomNumber = deliveryComment,
                    floor = deliveryUserEmail,
                    entrance = deliveryUserPhone,
                    isReceivingByAnotherPerson = isReceivingByAnotherPerson
            )
        }
    }

}
