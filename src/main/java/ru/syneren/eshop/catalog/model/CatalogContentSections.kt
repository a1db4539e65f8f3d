package ru.syneren.eshop.catalog.model

import ru.syneren.eshop.ProductInfoSection

/** The section (details tab) a content is shown in */
val CatalogContent.section: ProductInfoSection
    get() = when (this) {
        is Description -> ProductInfoSection.DESCRIPTION
        is Properties -> ProductInfoSection.ATTRIBUTES
    }

/** The contents of the [sections] (configuration.json's `itemDetailsTabs`), in their order */
fun List<CatalogContent>.inSections(sections: List<ProductInfoSection>): List<CatalogContent> =
    sections.mapNotNull { section -> find { it.section == section } }
