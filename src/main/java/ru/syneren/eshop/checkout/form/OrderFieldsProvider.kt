package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.OrderFields

class OrderFieldsProvider(
    private val presenter: CheckoutPresenter
) : () -> OrderFields {

    override fun invoke(): OrderFields = with(presenter) {
        with(formState) {
            val city = formState.deliveryPointName
            val time = formState.selectedTime

            val date = if (time != null) {
                formState.formatReceivingTime(view::formatReceivingTimeForSending)
            } else {
                formState.formatReceivingDay(view::formatReceivingDayForSending)
            }

            val shop = formState.selectedPickupOrDeliveryCity
            val isReceivingByAnotherPerson = formState.isReceivingByAnotherPerson

            OrderFields(
                    formState.receivingType,
                    userName = fieldValue(this::userName),
                    userPhone = fieldValue(this::userPhone),
                    userEmail = fieldValue(this::userEmail),
                    receiverName = receiverNameIfRequired,
                    receiverPhone = normalizedReceiverPhone,
                    receiverEmail = receiverEmailIfRequired,
                    comment = fieldValue(this::comment),
                    deliveryAddress = city,
                    deliveryDate = date,
                    deliveryTime = time,
                    shop = shop,
                    userNameIfDelivery = deliveryUserName,
                    commentIfDelivery = deliveryComment,
                    userEmailIfDelivery = deliveryUserEmail,
                    userPhoneIfDelivery = deliveryUserPhone,
                    isReceivingByAnotherPerson = isReceivingByAnotherPerson
            )
        }
    }

}
