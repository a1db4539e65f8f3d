/*
 * Carries the catalog item id to remove; toString gives a short log form.
 */
package ru.syneren.eshop.recommendations

data class RemoveRecommendationAction(val catalogItemId: String) : RecommendationsAction() {

    override fun toString(): String = "Remove(catalogItemId=$catalogItemId)"

}
