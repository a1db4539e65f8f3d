/*
 * Two kinds, CHECK and RADIO, which EntrySerializer encodes through an enum serializer.
 */
package ru.syneren.eshop.catalog.model

enum class SelectableType {
   CHECK, RADIO
}
