package ru.syneren.eshop.ui;

import client.api.shop.data.model.ProductUnit;

// Таблицы соответствия ordinal -> ветка switch по единицам измерения
public abstract class UnitSwitchMap {

    public static final int[] $SwitchMap$client$api$shop$data$model$MeasureUnit = new int[client.api.shop.data.model.MeasureUnit.values().length];
    public static final int[] $SwitchMap$client$api$shop$data$model$ProductUnit;

    static {
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.U.ordinal()] = 1;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.KG.ordinal()] = 2;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.GM.ordinal()] = 3;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.LIT.ordinal()] = 4;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.MLIT.ordinal()] = 5;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.SEC.ordinal()] = 6;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.DAY.ordinal()] = 7;
        $SwitchMap$client$api$shop$data$model$MeasureUnit[client.api.shop.data.model.MeasureUnit.HOUR.ordinal()] = 8;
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
