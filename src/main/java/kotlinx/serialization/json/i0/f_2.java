/*
 * Two identical int tables indexed by l ordinals map LIST, MAP and POLY_OBJ to 1, 2 and 3; code
 * branches on table[kind.ordinal()], and a constant left unset reads 0.
 */
package kotlinx.serialization.json.i0;

public abstract class f_2 {
    public static final int[] $SwitchMap$kotlinx$serialization$json$i0$l = new int[l.values().length];
    public static final int[] $SwitchMap$kotlinx$serialization$json$i0$l$;

    static {
        $SwitchMap$kotlinx$serialization$json$i0$l[l.LIST.ordinal()] = 1;
        $SwitchMap$kotlinx$serialization$json$i0$l[l.MAP.ordinal()] = 2;
        $SwitchMap$kotlinx$serialization$json$i0$l[l.POLY_OBJ.ordinal()] = 3;
        // Sized from l.values() like the first table, so every ordinal is a valid index.
        $SwitchMap$kotlinx$serialization$json$i0$l$ = new int[l.values().length];
        $SwitchMap$kotlinx$serialization$json$i0$l$[l.LIST.ordinal()] = 1;
        $SwitchMap$kotlinx$serialization$json$i0$l$[l.MAP.ordinal()] = 2;
        $SwitchMap$kotlinx$serialization$json$i0$l$[l.POLY_OBJ.ordinal()] = 3;
    }
}
