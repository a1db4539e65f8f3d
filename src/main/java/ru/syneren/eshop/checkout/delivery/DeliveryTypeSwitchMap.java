/*
 * Builds fifteen separate int arrays indexed by DeliveryType ordinal, and each static block writes
 * the same three entries into its own array: COURIER_DELIVERY 1, PICKUP 2, UNDEFINED 3. Field
 * initialisers and static blocks run in source order when the class is first initialised, so each
 * array is allocated just before the block that fills it. The arrays share no storage, so a write
 * into one table leaves the others unchanged, and any constant not named in a block keeps 0.
 */
package ru.syneren.eshop.checkout.delivery;

import ru.syneren.eshop.checkout.DeliveryType;

// Ordinal lookup tables for the switches over DeliveryType, one per switching site.
public abstract class DeliveryTypeSwitchMap {
    /**
     * Sized by DeliveryType.values().length, so there is exactly one slot per constant; with only
     * the three constants below, it would be length 3 and hold no zeros.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType = new int[DeliveryType.values().length];
    static {
        // ordinal() is the constant's zero-based position in DeliveryType, so these writes stay in
        // bounds whatever the declaration order.
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * This name differs from the one above only by a trailing $; each extra $ names a different
     * array with identical contents.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$ = new int[DeliveryType.values().length];
    static {
        // If DeliveryType gained a fourth constant, this array would grow to length 4, and the new
        // slot would read 0 until a line for it is added here.
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * values() returns a new array on every call, so each field's sizing allocates one short-lived
     * copy of the constants.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$ = new int[DeliveryType.values().length];
    static {
        // DeliveryType is initialised by the first table's values() call, so its constants exist
        // by here; had that failed, this class would have failed to initialise too.
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * A lookup with a null DeliveryType fails in ordinal() with NullPointerException before this
     * array is read.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * Each block assigns by constant name, so reordering DeliveryType changes which indices are
     * written but not the value a given constant reads back.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * Ninth table; for example, COURIER_DELIVERY reads back 1 from it regardless of that
     * constant's ordinal.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * Eleventh table; any index outside 0 to values().length - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * Twelfth table; its three entries are its only nonzero slots unless other code writes to it,
     * since final fixes the reference and not the elements.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * Fourteenth table; changing a value in its block changes only lookups made through this
     * field.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

    /**
     * Fifteenth and last table, filled by the final static block before initialisation of the
     * class completes.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$$ = new int[DeliveryType.values().length];
    static {
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$$[DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$$[DeliveryType.PICKUP.ordinal()] = 2;
        // Once this line runs, every table holds 1, 2 and 3 at the three listed ordinals and 0
        // elsewhere.
        $SwitchMap$ru$syneren$eshop$features$checkout$DeliveryType$$$$$$$$$$$$$$[DeliveryType.UNDEFINED.ordinal()] = 3;
    }

}
