/*
 * Job element that reports whether it is active and can be cancelled with a CancellationException;
 * DEFAULT_STATE is 0.
 */
package kotlinx.coroutines;

import app.context.Element;

import java.util.concurrent.CancellationException;

public interface Job extends Element {

    public static final int DEFAULT_STATE = createDefaultState();

    static int createDefaultState() {
        return 0;
    }

    boolean isActive();

    void cancel(CancellationException cancellationException);
}
