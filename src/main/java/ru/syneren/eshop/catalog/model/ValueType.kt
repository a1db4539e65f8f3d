/*
 * Tags Attribute.type; written and read through EnumSerializer in AttributeSerializer.
 */
package ru.syneren.eshop.catalog.model

enum class ValueType {
    INT,
    FLOAT,
    STRING
}
