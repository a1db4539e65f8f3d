package client.api.shop.data.model;

import app.model.MeasureUnit3;

/**
 * MeasureUnit3, the catalog's measure unit of an item, under the name the decompiled switch maps (UnitSwitchMap) use:
 * Java has no typealias, so the name holds the enum's constants and values().
 */
public final class ProductUnit {
    /**
     * Each constant is the MeasureUnit3 value itself, so == and switches on either name see the
     * same objects.
     */
    public static final MeasureUnit3 U = MeasureUnit3.U;
    public static final MeasureUnit3 KG = MeasureUnit3.KG;
    public static final MeasureUnit3 GM = MeasureUnit3.GM;
    public static final MeasureUnit3 LIT = MeasureUnit3.LIT;
    public static final MeasureUnit3 MLIT = MeasureUnit3.MLIT;
    public static final MeasureUnit3 SEC = MeasureUnit3.SEC;
    public static final MeasureUnit3 DAY = MeasureUnit3.DAY;
    public static final MeasureUnit3 HOUR = MeasureUnit3.HOUR;

    /**
     * Returns MeasureUnit3's own values(): a new array on each call, in declaration order.
     */
    public static MeasureUnit3[] values() {
        return MeasureUnit3.values();
    }

    private ProductUnit() {
    }
}
