/*
 * Event pairing a FeatureEntry action with an optional invoice id, where -1 means none; equality,
 * hashing and toString consider only the action, so events differing only in invId are equal.
 */
package app.event;

import app.enums.FeatureEntry;

public final class EventPinNotification {
    public final FeatureEntry action;

    /** The invoice to open on the private doctor tab (MainActivity); -1 when there is none. */
    public final int invId;

    public EventPinNotification(FeatureEntry action) {
        this(action, -1);
    }

    public EventPinNotification(FeatureEntry action, int invId) {
        this.action = action;
        this.invId = invId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventPinNotification)) {
            return false;
        }
        return this.action == ((EventPinNotification) obj).action;
    }

    @Override
    public final int hashCode() {
        // action must be non-null here, as its hashCode is called directly.
        return this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "EventPinNotification(action=" + this.action + ")";
    }
}
