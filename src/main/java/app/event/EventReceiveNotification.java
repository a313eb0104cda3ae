/*
 * Event carrying NotificationData together with an action string. equals tolerates null fields
 * through Intrinsics.areEqual, while hashCode calls hashCode on both fields, so both must be
 * non-null before an instance is hashed.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.NotificationData;

public final class EventReceiveNotification {
    public final String action;
    public final NotificationData dataNoti;

    public EventReceiveNotification(NotificationData dataNoti, String action) {
        this.dataNoti = dataNoti;
        this.action = action;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventReceiveNotification(dataNoti=");
        sb.append(this.dataNoti);
        sb.append(", action=");
        return com.google.android.material.datepicker.f_2.m(sb, this.action, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventReceiveNotification)) {
            return false;
        }
        EventReceiveNotification eventReceiveNotification = (EventReceiveNotification) obj;
        if (!Intrinsics.areEqual(this.dataNoti, eventReceiveNotification.dataNoti)) {
            return false;
        }
        return Intrinsics.areEqual(this.action, eventReceiveNotification.action);
    }

    @Override
    public final int hashCode() {
        // Computes dataNoti hash times 31 plus action hash, folding the fields in the same order
        // as toString lists them.
        return this.action.hashCode() + (this.dataNoti.hashCode() * 31);
    }
}
