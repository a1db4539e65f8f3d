/*
 * Provides two ordinal-indexed CardBrand tables, both filled at class initialisation with
 * MASTER_CARD 1, VISA 2, MAESTRO 3 and MIR 4. A lookup such as table[CardBrand.MIR.ordinal()]
 * returns 4, and a brand not listed returns 0.
 */
package ru.syneren.eshop.ui.payment.adapter;

import ru.syneren.eshop.data.model.CardBrand;

public abstract class CardBrandSwitchMap {

    //<editor-fold desc="CardBrand enum switch maps">
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$CardBrand;
    /**
     * A second array with the same four entries, but a separate object, so a write to one table is
     * not seen in the other.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$CardBrand$;

    static {
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand =
                new int[CardBrand.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand[
            CardBrand.MASTER_CARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand[
            CardBrand.VISA.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand[
            CardBrand.MAESTRO.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand[
            CardBrand.MIR.ordinal()] = 4;
        // Allocated with its own length from values(), which matches the first table's size.
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand$ =
                new int[CardBrand.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand$[
            CardBrand.MASTER_CARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand$[
            CardBrand.VISA.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand$[
            CardBrand.MAESTRO.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$data$model$CardBrand$[
            CardBrand.MIR.ordinal()] = 4;
    }
    //</editor-fold>
}
