// Alias of kotlinx.coroutines.GlobalScope (a = INSTANCE).
package kotlinx.coroutines;

public final class r0_2 {
    public static final GlobalScope a = GlobalScope.INSTANCE;

    private r0_2() {}
}
