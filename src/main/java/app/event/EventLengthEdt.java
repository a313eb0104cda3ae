/*
 * Event holding a String in money. Equality uses Intrinsics.areEqual, which treats two nulls as
 * equal.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class EventLengthEdt {
    public final String money;

    public EventLengthEdt(String str) {
        // No null check is made here, so a null money makes hashCode throw NullPointerException.
        this.money = str;
    }

    @Override
    public String toString() {
        return f_2.m(new StringBuilder("EventLengthEdt(money="), this.money, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventLengthEdt)) return false;
        EventLengthEdt eventLengthEdt = (EventLengthEdt) obj;
        if (!Intrinsics.areEqual(this.money, eventLengthEdt.money)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.money.hashCode();
    }
}
