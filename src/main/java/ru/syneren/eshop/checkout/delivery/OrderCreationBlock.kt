package ru.syneren.eshop.checkout.delivery

abstract class OrderCreationBlock : OrderCreationBlock2() {

    abstract val title2: String

    abstract val description2: String

}
