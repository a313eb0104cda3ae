/*
 * Event wrapping a nullable Boolean reload flag, so it has three states: true, false and null.
 * Equality is null-safe, and a null flag hashes to 0.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class EventReceiveMCDetail {
    public final Boolean reload;

    public EventReceiveMCDetail(Boolean reload) {
        this.reload = reload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventReceiveMCDetail)) {
            return false;
        }
        return Intrinsics.areEqual(this.reload, ((EventReceiveMCDetail) obj).reload);
    }

    @Override
    public final int hashCode() {
        Boolean reload = this.reload;
        return reload == null ? 0 : reload.hashCode();
    }

    @Override
    public final String toString() {
        return "EventReceiveMCDetail(reload=" + this.reload + ")";
    }
}
