/*
 * One int table indexed by l ordinals maps LIST, MAP and POLY_OBJ to case numbers 1, 2 and 3.
 */
package kotlinx.serialization.json.i0;

public abstract class i {
    public static final int[] $SwitchMap$kotlinx$serialization$json$i0$l = new int[l.values().length];

    static {
        $SwitchMap$kotlinx$serialization$json$i0$l[l.LIST.ordinal()] = 1;
        $SwitchMap$kotlinx$serialization$json$i0$l[l.MAP.ordinal()] = 2;
        $SwitchMap$kotlinx$serialization$json$i0$l[l.POLY_OBJ.ordinal()] = 3;
    }
}
