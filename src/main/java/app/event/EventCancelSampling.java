/*
 * Event with no payload. Every instance equals every other and hashes to 1, so only its class
 * matters to subscribers filtering by type.
 */
package app.event;

public final class EventCancelSampling {
    public EventCancelSampling() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventCancelSampling)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "EventCancelSampling(boolean=true)";
    }
}
