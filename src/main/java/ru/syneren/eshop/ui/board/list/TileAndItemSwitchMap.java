/*
 * Combines two tables in one class: TileShape ordinals map to 1 for VSQUARE, 2 for VLONG and 3 for
 * HLONG, and TileLinkType ordinals map to 1 for CATALOG_ITEM and 2 for CATALOG_ITEMS. Both are set
 * when the class is first initialized.
 */
package ru.syneren.eshop.ui.board.list;

// Таблицы соответствия ordinal -> ветка switch по форме плитки и типу ссылки
public abstract class TileAndItemSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$TileShape = new int[ru.syneren.eshop.data.board.TileShape.values().length];
    /**
     * Blank final; the static block allocates it at its own enum's size before filling it.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$TileLinkType;

    static {
        $SwitchMap$ru$syneren$eshop$data$board$TileShape[ru.syneren.eshop.data.board.TileShape.VSQUARE.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$TileShape[ru.syneren.eshop.data.board.TileShape.VLONG.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$board$TileShape[ru.syneren.eshop.data.board.TileShape.HLONG.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType = new int[ru.syneren.eshop.data.board.TileLinkType.values().length];
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType[ru.syneren.eshop.data.board.TileLinkType.CATALOG_ITEM.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType[ru.syneren.eshop.data.board.TileLinkType.CATALOG_ITEMS.ordinal()] = 2;
    }
}
