/*
 * Event pairing a source string with an AddressSelection. equals compares both with null-safe
 * Intrinsics.areEqual, but hashCode calls hashCode on both, so from and status must be non-null
 * for hashing.
 */
package app.event;

import elrinix.AddressSelection;
import kotlin.jvm.internal.Intrinsics;

public final class EventStatusAddAddress {
    public final String from;
    public final AddressSelection status;

    public EventStatusAddAddress(String from, AddressSelection status) {
        this.from = from;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventStatusAddAddress)) {
            return false;
        }
        EventStatusAddAddress eventStatusAddAddress = (EventStatusAddAddress) obj;
        if (Intrinsics.areEqual(this.from, eventStatusAddAddress.from) && Intrinsics.areEqual(this.status, eventStatusAddAddress.status)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // from hash times 31 plus status hash; for example from "A" (hash 65) with a status
        // hashing to 1 gives 2016.
        return this.status.hashCode() + (this.from.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EventStatusAddAddress(from=" + this.from + ", status=" + this.status + ")";
    }
}
