/*
 * Event with no payload. Any two instances are equal and hash to 1, so only the type carries
 * meaning.
 */
package app.event;

public final class EventUpdateMyServices {
    public EventUpdateMyServices() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventUpdateMyServices)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "EventUpdateMyServices(isUpdate=true)";
    }
}
