package ru.syneren.eshop.map

import app.model.SLPoint

/**
 * Действия карты магазинов
 */
interface ShopsMapMarkerView {

    /**
     * Камера охватывает все точки
     */
    fun drawRoute(points: List<SLPoint>)

    /**
     * Камера на точке
     */
    fun focusCamera(point: SLPoint)

    /**
     * Маршрут до магазина во внешнем приложении карт
     */
    fun openDirections(lat: Double, lon: Double, name: String)
}
