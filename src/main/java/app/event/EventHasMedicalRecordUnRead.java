/*
 * Event wrapping a CheckHasMedicalRecordUnReadResponse. Equality, hashing and the printed form all
 * delegate to that response.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.CheckHasMedicalRecordUnReadResponse;

public final class EventHasMedicalRecordUnRead {
    public final CheckHasMedicalRecordUnReadResponse data;

    public EventHasMedicalRecordUnRead(CheckHasMedicalRecordUnReadResponse checkHasMedicalRecordUnReadResponse) {
        // Rejects null, so data is never null afterwards and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(checkHasMedicalRecordUnReadResponse, "data");
        this.data = checkHasMedicalRecordUnReadResponse;
    }

    /**
     * MainActivity's form after a record was marked read: the counts are not known yet, so it
     * carries an empty response and listeners check again.
     */
    public EventHasMedicalRecordUnRead(boolean recheck) {
        // Chains to the checked constructor with a response built from two null arguments. The
        // check passes because the response object itself exists. Whether two such events are
        // equal depends on the response's own equals.
        this(new CheckHasMedicalRecordUnReadResponse(null, null));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventHasMedicalRecordUnRead)) return false;
        EventHasMedicalRecordUnRead eventHasMedicalRecordUnRead = (EventHasMedicalRecordUnRead) obj;
        if (!Intrinsics.areEqual(this.data, eventHasMedicalRecordUnRead.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "EventHasMedicalRecordUnRead(data=" + this.data + ")";
    }
}
