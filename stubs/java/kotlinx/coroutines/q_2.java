// Alias of kotlinx.coroutines.CompletedExceptionally (a = cause).
package kotlinx.coroutines;

/** The state of a coroutine that ended with an exception. */
public class q_2 {
    public final Throwable a;
    /**
     * Never changed here, unlike kotlinx.coroutines' makeHandled.
     */
    private final boolean handled;

    public q_2(Throwable cause, boolean handled) {
        this.a = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}
