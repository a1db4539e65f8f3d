package ru.syneren.eshop.catalog.nodes.switchmaps;

public abstract class CatalogNodeTypeSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$links$LinkType = new int[ru.syneren.eshop.model.links.LinkType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.model.links.LinkType.DESCRIPTION.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.model.links.LinkType.CATALOG_ITEM.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.model.links.LinkType.CATALOG_ITEMS.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.model.links.LinkType.CATALOG_GROUP.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$model$links$LinkType[ru.syneren.eshop.model.links.LinkType.EXT_URL.ordinal()] = 5;
    }
}
