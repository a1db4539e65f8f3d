package ru.syneren.eshop.checkout.delivery

// Valid unless another person receives the order and no receiver name is given.
internal fun receiverValidation(receiver: OrderBlocksState): () -> Boolean = {
    !receiver.isReceivingByAnotherPerson || !receiver.receiverName.isBlank()
}
