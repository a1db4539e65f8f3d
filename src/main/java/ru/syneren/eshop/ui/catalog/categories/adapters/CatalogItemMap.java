/*
 * Maps ActionType ordinals to 1 for CATALOG_ITEM and 2 for CATALOG_ITEMS, filled at class
 * initialization.
 */
package ru.syneren.eshop.ui.catalog.categories.adapters;

// Таблица соответствия ordinal -> ветка switch по типу ссылки плитки
public abstract class CatalogItemMap {

    /**
     * Sized and indexed by ru.syneren.eshop.board.ActionType ordinals.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$TileLinkType = new int[ru.syneren.eshop.board.ActionType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType[ru.syneren.eshop.board.ActionType.CATALOG_ITEM.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$TileLinkType[ru.syneren.eshop.board.ActionType.CATALOG_ITEMS.ordinal()] = 2;
    }
}
