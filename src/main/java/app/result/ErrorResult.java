/*
 * Carries a failed result as a PaymentState: an optional code, a required message and an optional
 * data payload, with value equality over all three.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends PaymentState {

    public final String code;

    public final String message;

    public final Object data;

    public ErrorResult(Object data, String code, String message) {
        // Only message is checked for null, so code and data may be null.
        Intrinsics.checkNotNullParameter(message, "message");

        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** The server's error detail (the data part), preferred by screens over message. */
    public final Object getDetail() {
        return data;
    }

    @Override
    public final int hashCode() {
        String codeValue = this.code;
        // The hash takes code, then message, then data. The code hash (0 if null) times 31 goes
        // into the helper with the message, and the data hash (0 if null) is added last, covering
        // the same three fields equals compares.
        int result = codeValue == null ? 0 : codeValue.hashCode();
        int combined = com.google.android.material.datepicker.f_2.f(this.message, result * 31, 31);
        Object dataValue = this.data;
        return combined + (dataValue != null ? dataValue.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) obj;
        if (!Intrinsics.areEqual((Object) this.code, (Object) other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public final String toString() {
        return "GenericError(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
