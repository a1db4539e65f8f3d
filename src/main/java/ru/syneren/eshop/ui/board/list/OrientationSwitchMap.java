/*
 * Holds two tables over ru.syneren.eshop.board.Orientation ordinals with opposite numbering, so
 * HORIZONTAL reads 1 in the first table and 2 in the second.
 */
package ru.syneren.eshop.ui.board.list;

// Таблицы соответствия ordinal -> ветка switch по ориентации
public abstract class OrientationSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$Orientation = new int[ru.syneren.eshop.board.Orientation.values().length];
    /**
     * Blank final, assigned once in the static block before its entries are set.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$Orientation$;

    static {
        $SwitchMap$ru$syneren$eshop$data$board$Orientation[ru.syneren.eshop.board.Orientation.HORIZONTAL.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$Orientation[ru.syneren.eshop.board.Orientation.VERTICAL.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$board$Orientation$ = new int[ru.syneren.eshop.board.Orientation.values().length];
        // Reverse order from the first table: VERTICAL gives 1, HORIZONTAL gives 2.
        $SwitchMap$ru$syneren$eshop$data$board$Orientation$[ru.syneren.eshop.board.Orientation.VERTICAL.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$Orientation$[ru.syneren.eshop.board.Orientation.HORIZONTAL.ordinal()] = 2;
    }
}
