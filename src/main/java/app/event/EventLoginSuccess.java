/*
 * Event holding an int status. Equality compares only status, and hashCode returns it unchanged;
 * for example, status 1 hashes to 1, which keeps equal events in the same hash bucket.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

public final class EventLoginSuccess {
    public final int status;

    public EventLoginSuccess(int i) {
        this.status = i;
    }

    @Override
    public String toString() {
        return f_2.l(new StringBuilder("EventLoginSuccess(status="), this.status, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventLoginSuccess)) return false;
        EventLoginSuccess eventLoginSuccess = (EventLoginSuccess) obj;
        if (this.status != eventLoginSuccess.status) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.status;
    }
}
