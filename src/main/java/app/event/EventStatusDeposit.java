/*
 * Event wrapping one ObjectLocalPayment; equality and hashing delegate to that object's own equals
 * and hashCode, so two events match exactly when their payments do.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.model.ObjectLocalPayment;

public final class EventStatusDeposit {
    public final ObjectLocalPayment localPayment;

    public EventStatusDeposit(ObjectLocalPayment localPayment) {
        this.localPayment = localPayment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventStatusDeposit)) {
            return false;
        }
        return Intrinsics.areEqual(this.localPayment, ((EventStatusDeposit) obj).localPayment);
    }

    @Override
    public final int hashCode() {
        // localPayment must be non-null when the event is hashed; equals alone accepts null.
        return this.localPayment.hashCode();
    }

    @Override
    public final String toString() {
        return "EventStatusDeposit(localPayment=" + this.localPayment + ")";
    }
}
