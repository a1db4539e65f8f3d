package ru.syneren.eshop.board

/**
 * enums [BannerType] enums representing different types of banners
 */
enum class BannerType {
    /**
     * These names are the serialized form in InfoItemWithRelations, so renaming a constant changes
     * what decodes.
     */
    VSQUARE, VLONG, HLONG
}
