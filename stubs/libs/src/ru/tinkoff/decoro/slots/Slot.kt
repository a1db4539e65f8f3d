// Stand-in for Decoro's ru.tinkoff.decoro.slots.Slot: one position of an input mask, either a fixed character or a digit to type.
package ru.tinkoff.decoro.slots

class Slot private constructor(
    /** The fixed character of a hardcoded slot; null for an input slot. */
    val hardcodedValue: Char?
) {
    val isHardcoded: Boolean get() = hardcodedValue != null

    companion object {
        @JvmStatic
        fun hardcoded(value: Char): Slot = Slot(value)

        @JvmStatic
        fun digit(): Slot = Slot(null)
    }
}
