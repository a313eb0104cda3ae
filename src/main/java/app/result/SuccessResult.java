package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends PaymentState {

    public final Object value;
    /** The value under the name Java callers read it by. */
    public final Object data;

    public SuccessResult(Object obj) {
        this.value = obj;
        this.data = obj;
    }

    /** The value, under the names Kotlin callers read it by (result, data). */
    public final Object getResult() {
        return this.value;
    }

    public final Object getData() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise only value decides.
        if (this != obj) {
            if (!(obj instanceof SuccessResult)) {
                return false;
            }
            SuccessResult other = (SuccessResult) obj;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // The hash depends only on value, matching equals; a null value hashes to 0.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
