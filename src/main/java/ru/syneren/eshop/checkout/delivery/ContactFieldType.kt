/*
 * Kind of contact input a FormField holds, decoded through EnumSerializer.
 */
package ru.syneren.eshop.checkout.delivery

enum class ContactFieldType {
    NAME, PHONE, EMAIL
}
