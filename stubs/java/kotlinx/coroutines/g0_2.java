// Alias of kotlinx.coroutines.Dispatchers (a = Default, b = IO).
package kotlinx.coroutines;

public final class g0_2 {
    /** Dispatchers.Default */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    /** Dispatchers.IO */
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private g0_2() {}
}
