/*
 * One int table indexed by catalog.model.SortType ordinals maps ABC, PRICE_MIN and PRICE_MAX to 1,
 * 2 and 3; a constant not listed reads 0.
 */
package ru.syneren.eshop.di;

/* Ordinal lookup table used by switches over the sort type. */
public abstract class SortTypeMappings {
    /**
     * Length follows SortType.values(), so adding a constant widens the table without an index
     * error.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$catalog$SortType = new int[ru.syneren.eshop.catalog.model.SortType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$domain$catalog$SortType[ru.syneren.eshop.catalog.model.SortType.ABC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$catalog$SortType[ru.syneren.eshop.catalog.model.SortType.PRICE_MIN.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$catalog$SortType[ru.syneren.eshop.catalog.model.SortType.PRICE_MAX.ordinal()] = 3;
    }
}
