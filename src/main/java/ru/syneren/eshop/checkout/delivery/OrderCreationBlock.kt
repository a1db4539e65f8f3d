package ru.syneren.eshop.checkout.delivery

abstract class OrderCreationBlock : OrderCreationBlock2() {

    /**
     * Blocks that override neither title2 nor description2 show "" for both.
     */
    open val title2: String get() = ""

    open val description2: String get() = ""

    /**
     * A block with a title and a description above its fields.
     */
    abstract class Titled : OrderCreationBlock() {
        abstract val title: String
        abstract val description: String

        /**
         * Titled subclasses supply title and description, and title2 and description2 only forward
         * them.
         */
        override val title2: String get() = title
        override val description2: String get() = description

        /**
         * When the order is received: a day and a time, and maybe another person who receives it.
         */
        abstract class Conditions : Titled(), ReceivingBlock {
            abstract val receivingByAnotherPerson: ReceivingByAnotherPerson?
            abstract val day: SimpleField?
            abstract val time: SimpleField?

            override val details: ReceivingByAnotherPerson? get() = receivingByAnotherPerson
            /**
             * Aliases of day and time, null whenever those are null.
             */
            val dateField: SimpleField? get() = day
            val timeField: SimpleField? get() = time
        }
    }
}

typealias ConditionsBlock = OrderCreationBlock.Titled.Conditions
