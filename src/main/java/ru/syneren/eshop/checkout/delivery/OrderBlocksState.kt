/*
 * Holds the checkout form state for courier delivery and pickup as an immutable value, and derives
 * from it what to send and which form blocks to show. Getters keyed on receivingType pick the
 * courier or pickup copy of the city, date, time and receiver flag. A per-instance map of
 * validators drives the checks: isFieldActive decides whether a field is checked at all,
 * getVisibleValue hides values that fail their check, and getVisibleBlocks maps failing active
 * fields to blocks. State changes go through methods that return a copy, so each step yields a new
 * instance with freshly built validators.
 */
package ru.syneren.eshop.checkout.delivery

import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.receivingtime.CustomString
import ru.syneren.eshop.receivingtime.Day
import ru.syneren.eshop.receivingtime.ReceivingDate
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/**
 * Entries in requiredFieldNames, validationAllowedFieldNames and validFieldNames are compared with
 * Kotlin property names such as "receiverPhone", so renaming a property changes which entries
 * apply to it.
 */
data class OrderBlocksState(
    val receivingType: DeliveryType,
    val userName: String,
    val userPhone: String,
    val userEmail: String,
    val receiverName: String,
    val receiverPhone: String,
    val receiverEmail: String,
    val comment: String,
    val pickupCities: List<City>,
    val selectedPickupCity: City?,
    val deliveryCities: List<City>,
    val selectedDeliveryCity: City?,
    val deliveryAddress: String,
    val apartment: String,
    val intercomNumber: String,
    val entrance: String,
    val floor: String,
    val selectedDeliveryDate: ReceivingDate?,
    val selectedDeliveryTime: ReceivingTime?,
    val isDeliveryReceivingByAnotherPerson: Boolean,
    val selectedPickupShop: ShopWithRelations?,
    val selectedPickupDate: ReceivingDate?,
    val selectedPickupTime: ReceivingTime?,
    val isPickupReceivingByAnotherPerson: Boolean,
    val requiredFieldNames: List<String>,
    val cashBack: Float?,
    val validationAllowedFieldNames: Set<String> = emptySet(),
    val validFieldNames: List<String> = listOf(),
    val wasFullValidated: Boolean = false
) {

    /**
     * UNDEFINED yields false, so the receiver validators treat the receiver fields as valid until
     * a type is chosen.
     */
    val isReceivingByAnotherPerson: Boolean
        get() = when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> isDeliveryReceivingByAnotherPerson
            DeliveryType.PICKUP -> isPickupReceivingByAnotherPerson
            DeliveryType.UNDEFINED -> false
        }

    val deliveryPointName: String?
        get() = when (receivingType) {
            // An empty address comes back as null rather than "", so callers can test for presence
            // with a null check.
            DeliveryType.COURIER_DELIVERY -> deliveryAddress.takeIf { it.isNotEmpty() }
            DeliveryType.PICKUP -> selectedPickupShop?.address
            DeliveryType.UNDEFINED -> null
        }

    val selectedTime: ReceivingTime?
        get() = when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> selectedDeliveryTime
            DeliveryType.PICKUP -> selectedPickupTime
            DeliveryType.UNDEFINED -> null
        }

    val deliveryUserName: String?
        get() = when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> getVisibleValue(::apartment)
            DeliveryType.PICKUP -> null
            DeliveryType.UNDEFINED -> null
        }

    val deliveryUserPhone: String?
        get() = when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> getVisibleValue(::entrance)
            DeliveryType.PICKUP -> null
            DeliveryType.UNDEFINED -> null
        }

    val deliveryUserEmail: String?
        get() = when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> getVisibleValue(::floor)
            DeliveryType.PICKUP -> null
            DeliveryType.UNDEFINED -> null
        }

    val deliveryComment: String?
        get() = when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> getVisibleValue(::intercomNumber)
            DeliveryType.PICKUP -> null
            DeliveryType.UNDEFINED -> null
        }

    fun getDateForType(receivingType: DeliveryType): ReceivingDate? {
        // Takes the type as a parameter instead of reading receivingType, so callers can read the
        // selection of either mode whichever one is current.
        return when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> selectedDeliveryDate
            DeliveryType.PICKUP -> selectedPickupDate
            DeliveryType.UNDEFINED -> null
        }
    }

    fun getTimeForType(receivingType: DeliveryType): ReceivingTime? {
        return when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> selectedDeliveryTime
            DeliveryType.PICKUP -> selectedPickupTime
            DeliveryType.UNDEFINED -> null
        }
    }

    fun isDateSelected(receivingType: DeliveryType): Boolean {
        return when (receivingType) {
            // Only a Day counts as selected; a CustomString date or null gives false.
            DeliveryType.COURIER_DELIVERY -> selectedDeliveryDate is Day
            DeliveryType.PICKUP -> selectedPickupDate is Day
            DeliveryType.UNDEFINED -> false
        }
    }

    fun isReceivingDataComplete(receivingType: DeliveryType): Boolean {
        return when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> selectedDeliveryCity != null
            // Pickup needs both a city and a shop, while courier delivery needs only a city.
            DeliveryType.PICKUP -> selectedPickupCity != null && selectedPickupShop != null
            DeliveryType.UNDEFINED -> false
        }
    }

    fun isDateValid(receivingType: DeliveryType): Boolean {
        return when (receivingType) {
            // Goes through isFieldValid, so a date that is not yet active (not allowed for
            // validation, or optional and empty) reports valid.
            DeliveryType.COURIER_DELIVERY -> isFieldValid(::selectedDeliveryDate)
            DeliveryType.PICKUP -> isFieldValid(::selectedPickupDate)
            DeliveryType.UNDEFINED -> false
        }
    }

    fun isTimeValid(receivingType: DeliveryType): Boolean {
        return when (receivingType) {
            DeliveryType.COURIER_DELIVERY -> isFieldValid(::selectedDeliveryTime)
            DeliveryType.PICKUP -> isFieldValid(::selectedPickupTime)
            DeliveryType.UNDEFINED -> false
        }
    }

    private val selectedDate: ReceivingDate?
        get() {
            return when (receivingType) {
                DeliveryType.COURIER_DELIVERY -> selectedDeliveryDate
                DeliveryType.PICKUP -> selectedPickupDate
                DeliveryType.UNDEFINED -> null
            }
        }

    /**
     * Текст произвольной даты, если он задан, иначе отформатированный выбранный день
     */
    fun formatSelectedDate(formatDate: (Day) -> String): String? {
        // A CustomString wins over the formatter; a date that is neither a CustomString nor a Day,
        // or no date, gives null.
        val date = selectedDate
        return (date as? CustomString)?.text
            ?: (date as? Day)?.let { formatDate(it) }
    }

    /**
     * Текст произвольной даты, если он задан, иначе отформатированное выбранное время
     */
    fun formatSelectedTime(formatTime: (ReceivingTime) -> String): String? {
        // The custom text is taken from the selected date, not the time, so a CustomString date
        // replaces the time text as well; otherwise the current mode's time is formatted, or null
        // if none is set.
        val date = selectedDate
        return (date as? CustomString)?.text
            ?: selectedTime?.let { formatTime(it) }
    }

    val receiverEmailIfRequired: String?
        get() {
            // Returns a value only when receiverEmail is listed as required and its value passes
            // the validator through getVisibleValue; otherwise null.
            if (requiredFieldNames.contains(OrderBlocksState::receiverEmail.name)) {
                return getVisibleValue(::receiverEmail)
            }
            return null
        }

    val receiverNameIfRequired: String?
        get() {
            if (requiredFieldNames.contains(OrderBlocksState::receiverName.name)) {
                return getVisibleValue(::receiverName)
            }
            return null
        }

    val normalizedReceiverPhone: String?
        get() {
            if (requiredFieldNames.contains(OrderBlocksState::receiverPhone.name)) {
                // Normalization runs only after the validator has passed, and that validator
                // checks the "+" prefix and the length only when another person receives the
                // order.
                return getVisibleValue(::receiverPhone)?.let {
                    normalizePhone(it)
                }
            }
            return null
        }

    val selectedPickupOrDeliveryCity: City?
        get() {
            return when (receivingType) {
                DeliveryType.COURIER_DELIVERY -> selectedDeliveryCity
                DeliveryType.PICKUP -> selectedPickupCity
                DeliveryType.UNDEFINED -> null
            }
        }

    /**
     * Валидаторы всех полей
     */
    private val validators: Map<KProperty0<*>, () -> Boolean> = mapOf(
        ::receivingType to { true },
        ::userName to {
            userName.isNotEmpty()
        },
        ::userPhone to {
            isValidPhoneFormat(userPhone)
        },
        ::userEmail to {
            emailPattern.matches(userEmail)
        },
        ::receiverName to {
            // When the user receives the order themselves, the receiver name, phone and email
            // validators pass whatever the fields hold.
            !isReceivingByAnotherPerson || receiverName.isNotEmpty()
        },
        ::receiverPhone to {
            if (isReceivingByAnotherPerson)
                isValidPhoneFormat(receiverPhone)
            else
                true
        },
        ::receiverEmail to {
            if (isReceivingByAnotherPerson)
                emailPattern.matches(receiverEmail)
            else
                true
        },
        ::comment to {
            true
        },
        ::selectedPickupCity to {
            selectedPickupCity != null
        },
        ::selectedDeliveryCity to {
            selectedDeliveryCity != null
        },
        ::deliveryAddress to {
            deliveryAddress.isNotEmpty()
        },
        ::apartment to {
            apartment.isNotEmpty()
        },
        ::intercomNumber to {
            intercomNumber.isNotEmpty()
        },
        ::entrance to {
            entrance.isNotEmpty()
        },
        ::floor to {
            floor.isNotEmpty()
        },
        ::selectedPickupShop to {
            selectedPickupShop != null
        },
        ::selectedPickupDate to {
            // A date whose isChoosable() returns false fails exactly like a missing date.
            selectedPickupDate?.isChoosable() == true
        },
        ::selectedPickupTime to {
            // The time can only be valid together with a choosable date, so an unchoosable date
            // marks both the date and the time invalid.
            selectedPickupDate?.isChoosable() == true && selectedPickupTime != null
        },
        ::selectedDeliveryDate to {
            // The courier date counts only when the selected city is in deliveryCities; picking
            // any other city fails both the date and the time.
            selectedDeliveryCity?.isCourierDelivery() == true &&
                    selectedDeliveryDate?.isChoosable() == true
        },
        ::selectedDeliveryTime to {
            selectedDeliveryCity?.isCourierDelivery() == true &&
                    selectedDeliveryDate?.isChoosable() == true &&
                    selectedDeliveryTime != null
        },
    )

    /**
     * Must stay below validators, because property initializers run top to bottom. The name-keyed
     * map lets isFieldValid find a validator from any property reference by its name.
     */
    private val validatorsByName = validators
        .map { it.key.name to it.value }
        .toMap()

    /**
     * Активные поля, не прошедшие валидацию
     */
    private val activeFields: List<KProperty0<*>>
        get() = validators
            .filter { isFieldActive(it.key) && it.value.invoke().not() }
            .map { it.key }

    /**
     * Валидирует не все поля, а только те, которые позволено валидировать
     */
    fun withValidFieldsOnly(): OrderBlocksState {
        // Keeps the fields that are inactive or pass their check, which is the complement of
        // activeFields. validFieldNames is computed only here and is carried unchanged by later
        // copies until this is called again.
        val validatorsToValidate = validators.filter {
            !(isFieldActive(it.key) && it.value.invoke().not())
        }
        return copy(
            validFieldNames = validatorsToValidate.map { it.key.name }
        )
    }

    fun markFullyValidated(): OrderBlocksState {
        // After this, isFieldActive ignores validationAllowedFieldNames, so every required or
        // filled field is checked.
        return copy(wasFullValidated = true)
    }

    /**
     * Убрать поле из числа разрешённых к валидации
     */
    fun withoutField(field: KProperty<*>): OrderBlocksState {
        // Removing a name that is not in the set leaves it unchanged; the field then stays active
        // only through wasFullValidated.
        val updatedSet = validationAllowedFieldNames.minus(field.name)
        return copy(validationAllowedFieldNames = updatedSet)
    }

    // the decompiled validator lambdas (UserPhoneValidityCheck, AddressValidityCheck) call this
    internal fun isPhoneValid(phone: String): Boolean = isValidPhoneFormat(phone)

    private fun isValidPhoneFormat(phone: String) : Boolean {
        // Only the leading "+" and the total length are checked, not the characters in between.
        return phone.startsWith("+") && phone.length in phoneLengthRange
    }

    private fun normalizePhone(phone: String) : String {
        // Example: "+8" followed by ten digits (12 characters) becomes "+7" followed by the same
        // ten digits; any other length or second character is returned as it is.
        return if (phone.length == 12 && phone[1] == '8') {
            phone.replaceRange(1, 2, "7")
        } else {
            phone
        }
    }

    private fun isFieldActive(field: KProperty<*>) : Boolean {
        // The lookup is by name, so bound and unbound references both work; a field with no
        // validator has a null value and counts as empty.
        val propertyWithValue = validators.keys.firstOrNull { it.name == field.name }
        val value = propertyWithValue?.let { it.get() }
        // Blank strings and empty collections count as empty; for any other type, only null counts
        // as empty.
        val valueIsNotEmpty = when(value) {
            is CharSequence -> value.isNotBlank()
            is Collection<*> -> value.isNotEmpty()
            else -> value != null
        }
        // Example: a blank comment that is not required stays inactive even after
        // markFullyValidated. A required floor becomes active as soon as its name is allowed or
        // full validation is on, even while it is empty.
        val isActive =
            (validationAllowedFieldNames.contains(field.name) || wasFullValidated) &&
                    (requiredFieldNames.contains(field.name) || valueIsNotEmpty)
        return isActive
    }

    fun <T> getVisibleValue(field: KProperty0<T?>) : T? {
        val value = field.get()
        // A missing validator counts as passing; only an explicit false hides the value. Unlike
        // isFieldValid, this ignores whether the field is active.
        val visibleValue = if (value != null && validators[field]?.invoke() != false)
            value
        else {
            null
        }
        return visibleValue
    }

    fun isFieldValid(field: KProperty<*>): Boolean {
        // Inactive fields, and names that have no validator, count as valid.
        return !isFieldActive(field) || validatorsByName[field.name]?.invoke() != false
    }

    /**
     * Блоки, в которых есть активные невалидные поля, без повторов
     */
    fun getVisibleBlocks(
        blocks: List<OrderCreationBlock>
    ): List<OrderCreationBlock> {
        val result = mutableListOf<OrderCreationBlock>()

        // activeFields follows the insertion order of validators, so blocks come out ordered by
        // their first failing field. For example, a failing userEmail puts ContactsBlock before
        // the PickupAddress of a failing selectedPickupShop.
        for (invalidField in activeFields) {
            val visibleBlock = when (invalidField) {
                ::receivingType -> {
                    blocks.firstOrNull { it is ReceivingTypesBlock }
                }

                ::userName,
                ::userPhone,
                ::userEmail,
                -> {
                    blocks.firstOrNull { it is ContactsBlock }
                }


                ::comment -> {
                    blocks.firstOrNull { it is AdditionalInfo }
                }

                ::selectedPickupCity,
                ::selectedPickupShop,
                    -> {
                    blocks.firstOrNull { it is PickupAddress }
                }

                ::selectedDeliveryCity,
                ::deliveryAddress,
                    -> {
                    blocks.firstOrNull { it is CourierDeliveryAddress }
                }


                ::receiverName,
                ::receiverPhone,
                ::receiverEmail,
                    -> {
                    // Only a receiving block whose details are non-null is picked.
                    blocks.firstOrNull { it is ReceivingBlock && it.details != null }
                }

                ::selectedPickupDate,
                ::selectedPickupTime,
                    -> {
                    blocks.firstOrNull { it is PickupConditions }
                }

                ::selectedDeliveryDate,
                ::selectedDeliveryTime,
                    -> {
                    blocks.firstOrNull { it is DeliveryConditions }
                }

                else -> null
            }

            // Fields without a branch, such as apartment or floor, give null and add nothing, as
            // does a block type missing from blocks; contains uses equals, so each block appears
            // at most once.
            if (visibleBlock != null && result.contains(visibleBlock).not()) {
                result.add(visibleBlock)
            }
        }

        return result
    }

    // courier delivery goes only to the cities offered for it
    private fun City.isCourierDelivery(): Boolean = this in deliveryCities

    companion object {
        internal val emailPattern = "^.+@.+\\..+$".toRegex()

        // the decompiled validator lambdas name the e-mail pattern so
        internal val EMAIL_PATTERN get() = emailPattern

        /**
         * The range is inclusive, so after the leading "+" a phone has 11 to 13 more characters.
         */
        private val phoneLengthRange = 12..14
    }
}
