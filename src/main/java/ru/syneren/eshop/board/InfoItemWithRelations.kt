/*
 * Describes one board entry whose ItemType marks it as section or banner, while sectionName and
 * sectionIndex tie it to a section.
 */
package ru.syneren.eshop.board

import kotlinx.serialization.Serializable

/**
 * Non-null fields have no defaults, so input lacking any of them fails to decode.
 */
@Serializable
data class InfoItemWithRelations(
    val id: String?,
    val body: String?,
    val createdAt: Long?,
    val creator: String?,
    val description: String?,
    val image: String?,
    val name: String?,
    val title: String?,
    val bannerType: BannerType?,
    val type: ItemType?,
    val sectionType: Orientation?,
    val actionType: ActionType?,
    val detailImages: List<String>,
    val startDate: Long,
    val endDate: Long,
    val index: Int,
    val sectionName: String?,
    val sectionIndex: Int?,
    val bannerValues: List<String>,
    val canAddToCart: Boolean,
)
