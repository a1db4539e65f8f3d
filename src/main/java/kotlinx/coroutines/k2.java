/*
 * Static forwarders: the four job methods pass their arguments unchanged to m2, and the
 * continuation and Future method passes its arguments to l2; no state is kept.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract class k2 {
    public static final a0 a(h2 job) {
        return m2.a(job);
    }

    public static a0 a(h2 job, int i, Object obj) {
        return m2.a(job, i, obj);
    }

    public static final void a(h2 job, CancellationException cancellationException) {
        m2.a(job, cancellationException);
    }

    public static void a(h2 job, CancellationException cancellationException, int i, Object obj) {
        m2.a(job, cancellationException, i, obj);
    }

    /**
     * Returns nothing; its only effect is what l2.a does with the continuation and the Future.
     */
    public static final void a(l<?> continuation, Future<?> future) {
        l2.a(continuation, future);
    }
}
