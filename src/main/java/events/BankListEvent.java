/*
 * Wraps a list for posting; the constructor stores the caller's list reference itself, not a copy.
 */
package events;

import java.util.List;

/** Sticky EventBus event carrying the latest bank list (banks of the wallet settings, or manual-deposit banks). */
public final class BankListEvent {
    public final List items;

    public BankListEvent(List items) {
        this.items = items;
    }
}
