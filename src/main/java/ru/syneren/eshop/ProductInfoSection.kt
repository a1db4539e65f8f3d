/*
 * Names the two sections of product information: description and attributes.
 */
package ru.syneren.eshop

enum class ProductInfoSection {
    DESCRIPTION, ATTRIBUTES
}
