package ru.syneren.eshop.domain.catalog;

import shared.data.remote.api.model.AttributeType;

public abstract class AttributeTypeSwitchMap {
    public static final int[] $SwitchMap$shared$data$remote$api$model$AttributeType = new int[AttributeType.values().length];

    static {
        $SwitchMap$shared$data$remote$api$model$AttributeType[AttributeType.IPSTRING.ordinal()] = 1;
        $SwitchMap$shared$data$remote$api$model$AttributeType[AttributeType.IPINTEGER.ordinal()] = 2;
        $SwitchMap$shared$data$remote$api$model$AttributeType[AttributeType.IPFLOAT.ordinal()] = 3;
        $SwitchMap$shared$data$remote$api$model$AttributeType[AttributeType.IPBOOLEAN.ordinal()] = 4;
    }
}
