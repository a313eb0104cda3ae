/*
 * Immutable value pairing a recognition status with the resulting text parcel and a cold-call
 * flag. forStatus builds a result that carries only a status, with a parcel made from an empty
 * string and fromColdCall false. equals, hashCode and toString all use the same three fields, so
 * two results are equal exactly when all three match.
 */
package textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.dh_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fh_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ii_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jh_2;

/**
 * The {@code RecognitionResult} struct holds the status of a recognition call,
 * the resulting text parcel and whether the call was a cold call.
 */
public final class RecognitionResult {
    public final RecognitionStatus status;
    public final ii_2 textParcel;
    public final boolean fromColdCall;

    public RecognitionResult(
            RecognitionStatus status, ii_2 textParcel, boolean fromColdCall) {
        this.status = status;
        this.textParcel = textParcel;
        this.fromColdCall = fromColdCall;
    }

    /**
     * The parcel is built from an empty string and jh_2.e, and the local defaultValue is not
     * passed on to the result.
     */
    public static RecognitionResult forStatus(RecognitionStatus status) {
        dh_2 defaultValue = fh_2.b;
        return new RecognitionResult(status, new ii_2("", jh_2.e), false);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RecognitionResult)) {
            return false;
        }
        RecognitionResult that = (RecognitionResult) object;
        // Calls equals on this object's status and parcel, so either being null throws
        // NullPointerException.
        return this.status.equals(that.status)
                && this.textParcel.equals(that.textParcel)
                && fromColdCall == that.fromColdCall;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 1000003 between steps; the
        // flag adds 1231 when true and 1237 when false, matching Boolean.hashCode.
        return (((this.status.hashCode() ^ 1_000_003) * 1_000_003)
                ^ this.textParcel.hashCode())
                * 1_000_003
                ^ (fromColdCall ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String status = String.valueOf(this.status);
        String textParcel = String.valueOf(this.textParcel);
        // The capacity is only a size hint for the two strings plus the fixed text; the builder
        // grows if the result runs longer.
        StringBuilder builder =
                new StringBuilder(status.length() + 52 + textParcel.length());
        com.google.android.material.datepicker.f_2.z(
                builder, "VkpResults{status=", status, ", textParcel=", textParcel);
        return builder
                .append(", fromColdCall=")
                .append(fromColdCall)
                .append("}")
                .toString();
    }
}
