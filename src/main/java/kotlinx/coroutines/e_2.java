/*
 * Static entry points that forward each call, arguments unchanged, to g_2 or f_2 and return that
 * result; nothing is stored or checked here.
 */
package kotlinx.coroutines;

public abstract class e_2 {
    public static final <T> y0<T> a(p0 coroutineScope, kotlin.e0.m context, s0 coroutineStart,
            kotlin.g0.c.p<? super p0, ? super kotlin.e0.c_2<? super T>, ? extends Object> block) {
        return g_2.a(coroutineScope, context, coroutineStart, block);
    }

    public static final h2 b(p0 coroutineScope, kotlin.e0.m context, s0 coroutineStart,
            kotlin.g0.c.p<? super p0, ? super kotlin.e0.c_2<? super kotlin.z>, ? extends Object> block) {
        return g_2.b(coroutineScope, context, coroutineStart, block);
    }

    /**
     * Raw-typed variant with trailing int and Object arguments, passed through to g_2 as received,
     * so the block's generic types go unchecked at compile time.
     */
    public static y0 a(p0 coroutineScope, kotlin.e0.m context, s0 coroutineStart, kotlin.g0.c.p block, int i, Object obj) {
        return g_2.a(coroutineScope, context, coroutineStart, block, i, obj);
    }

    public static h2 b(p0 coroutineScope, kotlin.e0.m context, s0 coroutineStart, kotlin.g0.c.p block, int i, Object obj) {
        return g_2.b(coroutineScope, context, coroutineStart, block, i, obj);
    }

    /**
     * Only the two-argument forms route to f_2; this one returns the result as T itself.
     */
    public static final <T> T a(kotlin.e0.m context,
            kotlin.g0.c.p<? super p0, ? super kotlin.e0.c_2<? super T>, ? extends Object> block) {
        return f_2.a(context, block);
    }

    public static Object a(kotlin.e0.m context, kotlin.g0.c.p block, int i, Object obj) {
        return f_2.a(context, block, i, obj);
    }

    /**
     * Takes a continuation as its third argument and returns plain Object, namely whatever g_2.a
     * yields.
     */
    public static final <T> Object a(kotlin.e0.m context,
            kotlin.g0.c.p<? super p0, ? super kotlin.e0.c_2<? super T>, ? extends Object> block,
            kotlin.e0.c_2<? super T> continuation) {
        return g_2.a(context, block, continuation);
    }
}
