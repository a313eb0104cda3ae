/*
 * Wraps a single Value in an immutable holder whose equality, hash and text form all come from
 * that Value alone; getOtherProblems is a second name for getItem.
 */
package app.healthprofile;

import kotlin.jvm.internal.Intrinsics;

public final class OtherProblem {

    private final Value item;

    public OtherProblem(Value item) {
        this.item = item;
    }

    public final Value getItem() {
        return item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherProblem)) {
            return false;
        }
        OtherProblem otherProblem = (OtherProblem) obj;
        // Intrinsics.areEqual treats two null items as equal and otherwise defers to the item's
        // own equals.
        if (!Intrinsics.areEqual(this.item, otherProblem.item)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null item hashes to 0, otherwise the hash is the item's own, so equal holders always
        // hash alike.
        Value value = this.item;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form OtherProblem(other=<item>), with a null item printed as null.
        sb.append("OtherProblem(other=");
        sb.append(this.item);
        sb.append(')');
        return sb.toString();
    }

    /** getItem, under the name HistoryAllergiesFragment uses. */
    public final Value getOtherProblems() {
        return getItem();
    }
}
