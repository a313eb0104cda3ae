/*
 * Parcelable pair of a PaymentFromAihRequest and a PaymentRequest, either of which may be null.
 * equals and hashCode delegate to the nested objects. writeToParcel nests each child behind a
 * presence flag, and PaymentParcelCreator kind 0 reads that layout back.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentLog implements Parcelable {
    public static final Parcelable.Creator<PaymentLog> CREATOR = new PaymentParcelCreator(0);
    public final PaymentFromAihRequest objectAIH;
    public final PaymentRequest objectToPayme;
    
    public PaymentLog(PaymentFromAihRequest objectAIH, PaymentRequest objectToPayme) {
        this.objectAIH = objectAIH;
        this.objectToPayme = objectToPayme;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentLog)) {
            return false;
        }
        PaymentLog otherLog = (PaymentLog)other;
        PaymentFromAihRequest otherAih = otherLog.objectAIH;
        // Both nested types define field-by-field equality, so two logs built from equal but
        // distinct requests are equal.
        if(!(boolean)Intrinsics.areEqual(this.objectAIH, otherAih)) {
            return false;
        }
        return (boolean)Intrinsics.areEqual(this.objectToPayme, otherLog.objectToPayme);
    }
    
    @Override
    public final int hashCode() {
        PaymentFromAihRequest aih = this.objectAIH;
        int paymeHash = 0;
        int result;
        if (aih == null) {
            result = 0;
        } else {
            result = aih.hashCode();
        }

        result = result * 31;
        PaymentRequest payme = this.objectToPayme;
        if (payme != null) {
            paymeHash = payme.hashCode();
        }

        return result + paymeHash;
    }
    
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentLog(");
        builder.append("objectAIH=");
        builder.append(this.objectAIH);
        builder.append(", objectToPayme=");
        builder.append(this.objectToPayme);
        builder.append(')');
        return builder.toString();
    }
    
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        PaymentFromAihRequest aih = this.objectAIH;
        // Flag 0 marks a null child; otherwise flag 1 is followed by the child's own fields. The
        // creator reads those fields by delegating to the child's CREATOR, so each child's parcel
        // format must also stay in step.
        if (aih == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            aih.writeToParcel(out, flags);
        }

        PaymentRequest payme = this.objectToPayme;
        if (payme == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            payme.writeToParcel(out, flags);
        }

    }
}
