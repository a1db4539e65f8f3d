/*
 * Filter kinds; ShopFilter.matches checks favorites for FAVORITES and current opening hours for
 * WORK_NOW.
 */
package ru.syneren.eshop.favorites.switchmaps

enum class ShopFilterType {
    FAVORITES, WORK_NOW
}
