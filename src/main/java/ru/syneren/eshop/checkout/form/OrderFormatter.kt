package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.receivingtime.Day

/**
 * What the order form's screen does for [CheckoutPresenter]: the texts of the chosen receiving time and day as they
 * are sent with the order, a call to the shop, and scrolling to a block of the form (one with an invalid field).
 */
interface OrderFormatter {
    /**
     * The returned text goes into the sent order, not only onto the screen.
     */
    fun formatReceivingTime(receivingTime: ReceivingTime): String
    fun formatReceivingDay(receivingDay: Day): String
    fun callPhone(phone: String)
    /**
     * Scrolls so that the block at [position] in the form's blocks is shown.
     */
    fun scrollToBlock(position: Int)
}
