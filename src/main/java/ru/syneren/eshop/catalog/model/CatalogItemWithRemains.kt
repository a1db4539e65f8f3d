package ru.syneren.eshop.catalog.model

import app.model.CatalogItemRemains
import app.model.MeasureUnit3
import kotlinx.serialization.Serializable

/**
 * Товар каталога с остатками по магазинам (доменная модель; `app.model.SLCatalogItemWithRemains` - её DTO).
 * Поля и их порядок - как у [CatalogItemWithRemainsSerializer].
 */
@Serializable(with = CatalogItemWithRemainsSerializer::class)
data class CatalogItemWithRemains(
    val id: String,
    val badgeColor: String?,
    val badgeText: String?,
    val description: String?,
    val detailImages: List<String>,
    val image: String?,
    val body: String?,
    val measure: MeasureUnit3,
    val name: String?,
    val price: Float,
    val unit: Float,
    val remains: List<CatalogItemRemains>,
    val attributes: List<Attribute>,
    val selectablePropertyEntries: List<Entry>,
    val competitorsInfo: CompetitorsInfo?,
    val isHidden: Boolean,
    val updatedAt: Long
) {
    /** Товар-шаблон с выбираемыми свойствами (видимый; его варианты скрыты): в корзину кладётся выбранный вариант */
    val isSelectable: Boolean get() = !isHidden && selectablePropertyEntries.isNotEmpty()
}
