/*
 * Wraps a single Value, read through getHistory or its alias getSurgeryHistory, in an immutable
 * holder whose equality, hash and text form depend only on that Value.
 */
package app.healthprofile;

import kotlin.jvm.internal.Intrinsics;

public final class SurgeryHistoryItem {

    private final Value history;

    public SurgeryHistoryItem(Value history) {
        this.history = history;
    }

    public final Value getHistory() {
        return this.history;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurgeryHistoryItem)) {
            return false;
        }
        SurgeryHistoryItem surgeryHistoryItem = (SurgeryHistoryItem) obj;
        // Intrinsics.areEqual treats two null histories as equal and otherwise defers to the
        // Value's own equals.
        if (!Intrinsics.areEqual(this.history, surgeryHistoryItem.history)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null history hashes to 0, otherwise to the Value's own hash, so equal items always
        // hash alike.
        Value value = this.history;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form SurgeryHistory(history=<value>), with a null history printed as
        // null.
        sb.append("SurgeryHistory(history=");
        sb.append(this.history);
        sb.append(')');
        return sb.toString();
    }

    /** getHistory, under the name HistoryAllergiesFragment uses. */
    public final Value getSurgeryHistory() {
        return getHistory();
    }
}
