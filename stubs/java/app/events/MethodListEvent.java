// Stands in for the PayMe wallet SDK's sticky event holding the payment methods already checked.
package app.events;

import java.util.List;

public final class MethodListEvent {
    public final List items;

    public MethodListEvent(List items) {
        this.items = items;
    }
}
