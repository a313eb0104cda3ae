/*
 * Event wrapping one ObjectLocalPayment, with equality and hashing delegated to it.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.ObjectLocalPayment;

public final class EventConfirmDeposit {
    public final ObjectLocalPayment localPayment;

    public EventConfirmDeposit(ObjectLocalPayment objectLocalPayment) {
        // No null check is made here. equals copes with a null payment through
        // Intrinsics.areEqual, but hashCode would throw NullPointerException.
        this.localPayment = objectLocalPayment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventConfirmDeposit)) return false;
        EventConfirmDeposit eventConfirmDeposit = (EventConfirmDeposit) obj;
        if (!Intrinsics.areEqual(this.localPayment, eventConfirmDeposit.localPayment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.localPayment.hashCode();
    }

    @Override
    public String toString() {
        return "EventConfirmDeposit(localPayment=" + this.localPayment + ")";
    }
}
