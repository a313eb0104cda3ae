/*
 * An immutable holder of one priority's rule. flags is a raw Set, so the type of its elements is
 * not checked at compile time.
 */
package scheduling;

import java.util.Set;

/** The scheduling rule of one priority: delta and maximum delay in ms, and the flags it waits for. */
public final class ConfigValue {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
