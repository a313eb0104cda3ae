/*
 * Event holding a single int status; two events are equal when their statuses match, and the
 * status value itself is the hash code, so status 2 hashes to 2.
 */
package app.event;

public final class EventShowDialogPin {
    public final int status;

    public EventShowDialogPin(int status) {
        this.status = status;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventShowDialogPin(status=");
        return com.google.android.material.datepicker.f_2.l(sb, this.status, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventShowDialogPin)) {
            return false;
        }
        return this.status == ((EventShowDialogPin) obj).status;
    }

    @Override
    public final int hashCode() {
        return this.status;
    }
}
