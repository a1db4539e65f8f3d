package ru.syneren.eshop.board

/**
 * Вид секции в ленте
 */
enum class Orientation {

    /**
     * - Список баннеров в ленте, который скроллится по горизонтали
     */
    HORIZONTAL,

    /**
     * - Список баннеров в ленте, который скроллится вниз/вверх
     */
    VERTICAL
}
