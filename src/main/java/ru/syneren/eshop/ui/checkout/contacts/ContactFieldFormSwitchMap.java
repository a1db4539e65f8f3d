/*
 * Maps each ContactField constant to a small number through its ordinal, NAME to 1, PHONE to 2 and
 * EMAIL to 3, filled once when the class initialises.
 */
package ru.syneren.eshop.ui.checkout.contacts;

import ru.syneren.eshop.ContactField;

public abstract class ContactFieldFormSwitchMap {

    //<editor-fold desc="ContactField enum switch map">
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$checkout$ContactField;

    static {
        // Sized from values().length, so a constant added to ContactField and not listed below
        // reads 0.
        $SwitchMap$ru$syneren$eshop$data$model$checkout$ContactField =
                new int[ContactField.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$checkout$ContactField[
            ContactField.NAME.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$checkout$ContactField[
            ContactField.PHONE.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$checkout$ContactField[
            ContactField.EMAIL.ordinal()] = 3;
    }
    //</editor-fold>

}
