/*
 * Maps ItemPropertyType constants to case numbers by ordinal: IPSTRING 1, IPINTEGER 2, IPFLOAT 3,
 * IPBOOLEAN 4.
 */
package ru.syneren.eshop.domain.catalog;

import app.model.ItemPropertyType;

public abstract class AttributeTypeSwitchMap {
    /**
     * Length comes from values(), so the index from ordinal() is always in range, and unlisted
     * constants stay 0.
     */
    public static final int[] $SwitchMap$shared$data$remote$api$model$AttributeType = new int[ItemPropertyType.values().length];

    static {
        $SwitchMap$shared$data$remote$api$model$AttributeType[ItemPropertyType.IPSTRING.ordinal()] = 1;
        $SwitchMap$shared$data$remote$api$model$AttributeType[ItemPropertyType.IPINTEGER.ordinal()] = 2;
        $SwitchMap$shared$data$remote$api$model$AttributeType[ItemPropertyType.IPFLOAT.ordinal()] = 3;
        $SwitchMap$shared$data$remote$api$model$AttributeType[ItemPropertyType.IPBOOLEAN.ordinal()] = 4;
    }
}
