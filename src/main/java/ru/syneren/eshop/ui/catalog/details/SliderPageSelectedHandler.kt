/*
 * Forwards each selected slider page position to model.selectGalleryImage.
 */
package ru.syneren.eshop.ui.catalog.details

class SliderPageSelectedHandler(private val fragment: CatalogItemDetailsFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.model.selectGalleryImage(position)
    }
}
