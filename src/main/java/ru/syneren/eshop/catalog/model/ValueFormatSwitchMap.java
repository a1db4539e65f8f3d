/*
 * Holds two independent tables that turn ValueType and ItemPropertyType constants, indexed by
 * ordinal, into small case numbers; each static block fills its own table when the class loads.
 */
package ru.syneren.eshop.catalog.model;

import app.model.ItemPropertyType;
import app.model.ValueType;

// Ordinal lookup tables for switches over ValueType and ItemPropertyType.
public abstract class ValueFormatSwitchMap {

    /**
     * Only VSELECT (1) and VMULTISELECT (2) get nonzero entries; every other ValueType reads 0.
     */
    public static final int[] $SwitchMap$app$api$client$data$model$ValueType = new int[ValueType.values().length];

    static {
        $SwitchMap$app$api$client$data$model$ValueType[ValueType.VSELECT.ordinal()] = 1;
        $SwitchMap$app$api$client$data$model$ValueType[ValueType.VMULTISELECT.ordinal()] = 2;
    }

    /**
     * IPSTRING, IPINTEGER and IPFLOAT map to 1, 2 and 3; any other ItemPropertyType reads 0.
     */
    public static final int[] $SwitchMap$app$api$client$data$model$ItemPropertyType = new int[ItemPropertyType.values().length];

    static {
        $SwitchMap$app$api$client$data$model$ItemPropertyType[ItemPropertyType.IPSTRING.ordinal()] = 1;
        $SwitchMap$app$api$client$data$model$ItemPropertyType[ItemPropertyType.IPINTEGER.ordinal()] = 2;
        $SwitchMap$app$api$client$data$model$ItemPropertyType[ItemPropertyType.IPFLOAT.ordinal()] = 3;
    }
}
