/*
 * Declares the field operations AbstractFuture relies on: compare-and-set of a future's listener,
 * value and waiter slots, plus writes of a Waiter's next link and thread, with subclasses choosing
 * the mechanism.
 */
package app.core;

import app.futures.AbstractFuture;
import app.futures.Listener;
import app.futures.Waiter;

public abstract class AtomicHelper {
    public AtomicHelper() {
    }

    public AtomicHelper(int unused) {
    }

    public abstract boolean casListeners(AbstractFuture _this, Listener expect, Listener update);

    public abstract boolean casValue(AbstractFuture _this, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFuture _this, Waiter expect, Waiter update);

    public abstract void putNext(Waiter g, Waiter next);

    public abstract void putThread(Waiter g, Thread newValue);
}
