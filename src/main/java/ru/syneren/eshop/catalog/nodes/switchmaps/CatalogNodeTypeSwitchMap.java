/*
 * Builds a lookup table from ActionType constants to small case numbers, so a switch can branch on
 * the entry read at a constant's ordinal; the table is filled once when the class is initialised.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps;

public abstract class CatalogNodeTypeSwitchMap {
    /**
     * Sized from ActionType.values(), so every ordinal is a valid index, and any constant not
     * assigned below keeps 0, which no case number uses.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$model$links$LinkType = new int[ru.syneren.eshop.board.ActionType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.board.ActionType.DESCRIPTION.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.board.ActionType.CATALOG_ITEM.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.board.ActionType.CATALOG_ITEMS.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.board.ActionType.CATALOG_GROUP.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.board.ActionType.EXT_URL.ordinal()] = 5;
    }
}
