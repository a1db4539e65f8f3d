/*
 * Builds two identical int tables indexed by s0 ordinals, mapping DEFAULT, ATOMIC, UNDISPATCHED
 * and LAZY to 1 through 4, so code can branch on table[mode.ordinal()]; any other s0 constant
 * reads 0.
 */
package kotlinx.coroutines;

public abstract class r0 {
    public static final int[] $SwitchMap$kotlinx$coroutines$s0 = new int[s0.values().length];
    public static final int[] $SwitchMap$kotlinx$coroutines$s0$;

    static {
        $SwitchMap$kotlinx$coroutines$s0[s0.DEFAULT.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$s0[s0.ATOMIC.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$s0[s0.UNDISPATCHED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$s0[s0.LAZY.ordinal()] = 4;
        // The second table is filled in the same static block, so both tables are complete before
        // either is read.
        $SwitchMap$kotlinx$coroutines$s0$ = new int[s0.values().length];
        $SwitchMap$kotlinx$coroutines$s0$[s0.DEFAULT.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$s0$[s0.ATOMIC.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$s0$[s0.UNDISPATCHED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$s0$[s0.LAZY.ordinal()] = 4;
    }
}
