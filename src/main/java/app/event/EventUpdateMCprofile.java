/*
 * Event with no payload. All instances are equal and hash to 1, so subscribers react to its class
 * alone.
 */
package app.event;

public final class EventUpdateMCprofile {
    public EventUpdateMCprofile() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventUpdateMCprofile)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "EventUpdateMCprofile(reload=true)";
    }
}
