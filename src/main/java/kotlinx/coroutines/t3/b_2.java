/*
 * One int table indexed by d_2 ordinals turns PARKING, BLOCKING, CPU_ACQUIRED, RETIRING and
 * TERMINATED into 1 to 5; for example, RETIRING reads 4.
 */
package kotlinx.coroutines.t3;

public abstract class b_2 {
    public static final int[] $SwitchMap$kotlinx$coroutines$t3$d_2 = new int[d_2.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$t3$d_2[d_2.PARKING.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$t3$d_2[d_2.BLOCKING.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$t3$d_2[d_2.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$t3$d_2[d_2.RETIRING.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$t3$d_2[d_2.TERMINATED.ordinal()] = 5;
    }
}
