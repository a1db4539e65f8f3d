/*
 * Maps TileShape ordinals to branch numbers: VSQUARE 1, VLONG 2, HLONG 3, with any other shape
 * left at 0.
 */
package ru.syneren.eshop.ui.board.list;

// Таблица соответствия ordinal -> ветка switch по форме плитки
public abstract class TileTypeSwitchMap {

    /**
     * Array length follows TileShape.values(), so adding a shape adds a zero slot.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$board$TileShape = new int[ru.syneren.eshop.data.board.TileShape.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$data$board$TileShape[ru.syneren.eshop.data.board.TileShape.VSQUARE.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$board$TileShape[ru.syneren.eshop.data.board.TileShape.VLONG.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$board$TileShape[ru.syneren.eshop.data.board.TileShape.HLONG.ordinal()] = 3;
    }
}
