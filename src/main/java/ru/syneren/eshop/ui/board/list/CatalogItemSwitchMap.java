/*
 * Maps the ordinal of a TileLinkType constant to branch 1 for CATALOG_ITEM or 2 for CATALOG_ITEMS;
 * any other constant reads 0.
 */
package ru.syneren.eshop.ui.board.list;

// Таблица соответствия ordinal -> ветка switch по типу ссылки плитки
public abstract class CatalogItemSwitchMap {

    /**
     * One slot per TileLinkType constant.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$TileLinkType = new int[ru.syneren.eshop.data.board.TileLinkType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType[ru.syneren.eshop.data.board.TileLinkType.CATALOG_ITEM.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType[ru.syneren.eshop.data.board.TileLinkType.CATALOG_ITEMS.ordinal()] = 2;
    }
}
