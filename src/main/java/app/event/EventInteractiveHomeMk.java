/*
 * Event holding an int invId. equals compares only invId and hashCode returns it directly, so
 * events for the same id collapse into one entry in a set.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

public final class EventInteractiveHomeMk {
    public final int invId;

    public EventInteractiveHomeMk(int i) {
        this.invId = i;
    }

    @Override
    public String toString() {
        return f_2.l(new StringBuilder("EventInteractiveHomeMk(invId="), this.invId, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventInteractiveHomeMk)) return false;
        EventInteractiveHomeMk eventInteractiveHomeMk = (EventInteractiveHomeMk) obj;
        if (this.invId != eventInteractiveHomeMk.invId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.invId;
    }
}
