/*
 * Event holding an int display value. equals compares only that int and hashCode returns it
 * unchanged, so display 2 hashes to 2.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

public final class EventDisplayHeaderBar {
    public final int display;

    public EventDisplayHeaderBar(int i) {
        this.display = i;
    }

    @Override
    public String toString() {
        return f_2.l(new StringBuilder("EventDisplayHeaderBar(display="), this.display, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventDisplayHeaderBar)) return false;
        EventDisplayHeaderBar eventDisplayHeaderBar = (EventDisplayHeaderBar) obj;
        if (this.display != eventDisplayHeaderBar.display) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.display;
    }
}
