/*
 * Two-valued enum, discount or bonus, with no attached data.
 */
package app.model

enum class RewardType {
    DISCOUNT,
    BONUS
}
