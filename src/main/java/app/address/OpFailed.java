/*
 * Failure state carrying the text to show the user. Equality and hash depend only on that message,
 * so two failures with the same text compare equal.
 */
package app.address;

import kotlin.jvm.internal.Intrinsics;

public final class OpFailed extends AddressOp {
    private final String message;

    public OpFailed(String message) {
        super(null);
        // A null message is rejected here, which is why hashCode can call message.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public String toString() {
        return com.google.android.material.datepicker.f_2.m(new StringBuilder("OpFailed(message="), message, ')');
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpFailed)) {
            return false;
        }
        OpFailed opFailed = (OpFailed) obj;
        // Only the message is compared. OpFailed("x") equals another OpFailed("x") even when they
        // are separate instances.
        if (!Intrinsics.areEqual(this.message, opFailed.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }
}
