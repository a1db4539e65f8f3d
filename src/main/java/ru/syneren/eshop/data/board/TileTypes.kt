package ru.syneren.eshop.data.board

import ru.syneren.eshop.board.ActionType
import ru.syneren.eshop.board.BannerType

/** The decompiled switch tables (ui/board/list, ui/tiles/style) name the banner types so: its constants are [BannerType]'s. */
object TileShape {
    /**
     * These fields are the same BannerType constants, not copies, so equality and when-matching
     * hold.
     */
    @JvmField val VSQUARE = BannerType.VSQUARE
    @JvmField val VLONG = BannerType.VLONG
    @JvmField val HLONG = BannerType.HLONG

    /**
     * Returns BannerType's own constants in their declared order.
     */
    @JvmStatic fun values(): Array<BannerType> = BannerType.values()
}

/** The decompiled switch tables name the banner actions so: its constants are [ActionType]'s. */
object TileLinkType {
    @JvmField val CATALOG_ITEM = ActionType.CATALOG_ITEM
    @JvmField val CATALOG_ITEMS = ActionType.CATALOG_ITEMS

    /**
     * Returns ActionType's own constants in their declared order.
     */
    @JvmStatic fun values(): Array<ActionType> = ActionType.values()
}
