/*
 * Maps SortType constants by ordinal to case numbers: ABC 1, PRICE_MIN 2, PRICE_MAX 3.
 */
package ru.syneren.eshop.presentation.catalog;

public abstract class CatalogSortOrderSwitchMap {
    /**
     * Array length follows values(), so a SortType outside these three reads 0 and matches no
     * case.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$model$catalog$CatalogSortOrder = new int[ru.syneren.eshop.catalog.model.SortType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$catalog$CatalogSortOrder[ru.syneren.eshop.catalog.model.SortType.ABC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$catalog$CatalogSortOrder[ru.syneren.eshop.catalog.model.SortType.PRICE_MIN.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$catalog$CatalogSortOrder[ru.syneren.eshop.catalog.model.SortType.PRICE_MAX.ordinal()] = 3;
    }
}
