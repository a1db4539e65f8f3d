/*
 * Builds two parallel tables that map the constants of two unit enums, app.model.MeasureUnit2 and
 * ProductUnit, to the same branch numbers 1 to 8 in the same constant order, so U reads 1 and HOUR
 * reads 8 in either table. Both are filled in one static initializer when the class is first
 * initialized.
 */
package ru.syneren.eshop.ui;

import client.api.shop.data.model.ProductUnit;

// Таблицы соответствия ordinal -> ветка switch по единицам измерения
public abstract class UnitSwitchMap {

    /**
     * Sized and indexed by app.model.MeasureUnit2 ordinals.
     */
    public static final int[] $SwitchMap$client$api$shop$data$model$MeasureUnit = new int[app.model.MeasureUnit2.values().length];
    /**
     * Blank final, so the static block must assign it exactly once before its entries are written.
     */
    public static final int[] $SwitchMap$client$api$shop$data$model$ProductUnit;

    static {
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.U.ordinal()] = 1;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.KG.ordinal()] = 2;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.GM.ordinal()] = 3;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.LIT.ordinal()] = 4;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.MLIT.ordinal()] = 5;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.SEC.ordinal()] = 6;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.DAY.ordinal()] = 7;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[app.model.MeasureUnit2.HOUR.ordinal()] = 8;
        // Allocated here rather than at the declaration; the writes below depend on this line
        // running first.
        $SwitchMap$client$api$shop$data$model$ProductUnit = new int[ProductUnit.values().length];
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.U.ordinal()] = 1;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.KG.ordinal()] = 2;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.GM.ordinal()] = 3;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.LIT.ordinal()] = 4;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.MLIT.ordinal()] = 5;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.SEC.ordinal()] = 6;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.DAY.ordinal()] = 7;
        $SwitchMap$client$api$shop$data$model$ProductUnit[ProductUnit.HOUR.ordinal()] = 8;
    }
}
