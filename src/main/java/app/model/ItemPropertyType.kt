/*
 * Enum of seven item property kinds, listed in declaration order.
 */
package app.model

enum class ItemPropertyType {
    IPSTRING,
    IPINTEGER,
    IPBOOLEAN,
    IPFLOAT,
    IPOBJECT,
    IPOPTION,
    IPIMAGE
}
