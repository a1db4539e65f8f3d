package ru.syneren.eshop.board

/**
 * Элемент инфосистемы из API (доски "board", баннеры каталога "CatalogBanners") в доменную модель;
 * сопоставление свойств - InfoItemMapper.kt (toEntity)
 */
object InfoItemMapper {

    /**
     * Calls the toEntity extension, so callers can use it as a member of an object.
     */
    fun toEntity(item: app.model.InfoItemWithRelations): InfoItemWithRelations = item.toEntity()
}
