/*
 * Holds one catalog item together with its remains; every property is nullable and defaults to
 * null, so a decoded object may carry any subset of fields and the constructor can be called with
 * no arguments.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Товар каталога вместе с остатками; все поля необязательны.
 */
@Serializable
data class SLCatalogItemWithRemains(
  val aliases: List<String>? = null,
  val badgeColor: String? = null,
  val badgeText: String? = null,
  val body: String? = null,
  val cid: String? = null,
  val createdAt: Long? = null,
  val creator: String? = null,
  val description: String? = null,
  val detailImages: List<String>? = null,
  val disabled: Boolean? = null,
  val discountPrice: Double? = null,
  val extraItem: Boolean? = null,
  val hidden: Boolean? = null,
  val id: String? = null,
  val image: String? = null,
  val _import: Boolean? = null,
  val measure: MeasureUnit3? = null,
  val name: String? = null,
  val price: Double? = null,
  val remoteId: String? = null,
  val templateId: String? = null,
  val unit: Double? = null,
  val updatedAt: Long? = null,
  val groups: List<String>? = null,
  val properties: List<Property>? = null,
  val remains: List<CatalogItemRemains>? = null
)
/**
 * Both aliases resolve to this same class, so values pass between code using either name without
 * conversion.
 */
typealias CatalogItemWithRemains = SLCatalogItemWithRemains
typealias CatalogItemDto = SLCatalogItemWithRemains
