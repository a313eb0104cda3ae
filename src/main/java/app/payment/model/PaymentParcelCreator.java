/*
 * One Parcelable.Creator is shared by several parcelable types, and kind chooses which layout
 * createFromParcel reads and which array type newArray allocates. The mapping is 0 PaymentLog, 1
 * PaymentRequest, 2 PaymentFromAihRequest, and any other value EventOrderSuccess. Parcel carries
 * no field names, so each case must read fields in exactly the order the matching writeToParcel
 * wrote them.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.event.EventOrderSuccess;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator reads and allocates
    public final int kind;
    public PaymentParcelCreator(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each child is preceded by a presence int: 0 yields null, and any other value
                // lets that child's CREATOR (kind 2, then kind 1) consume its fields from the
                // current parcel position.
                PaymentFromAihRequest objectAIH = parcel.readInt() == 0 ? null : PaymentFromAihRequest.CREATOR.createFromParcel(parcel);
                PaymentRequest objectToPayme = parcel.readInt() == 0 ? null : PaymentRequest.CREATOR.createFromParcel(parcel);
                return new PaymentLog(objectAIH, objectToPayme);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String action = parcel.readString();
                // Nullable boxed values use a flag-then-value layout. Reading the value without
                // first checking the flag would misalign every field read after it.
                Integer amount = parcel.readInt() == 0 ? null : (Integer) parcel.readInt();
                String note = parcel.readString();
                String orderId = parcel.readString();
                String referExtraData = parcel.readString();
                // A zero flag means storeId was null; otherwise the next long in the parcel is the
                // value.
                Object storeId = parcel.readInt() == 0 ? null : parcel.readLong();
                String type = parcel.readString();
                String userName = parcel.readString();

                return new PaymentRequest(action, amount, note, orderId, referExtraData, (Long) storeId, type, userName);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String userName = parcel.readString();
                String phone = parcel.readString();
                String transactionCode = parcel.readString();
                String paymentCode = parcel.readString();
                Object orderRequestId = parcel.readInt() == 0 ? null : parcel.readLong();
                String errorMessage = parcel.readString();
                return new PaymentFromAihRequest(userName, phone, transactionCode, paymentCode, (Long)orderRequestId, errorMessage);
            }
            // Any kind outside 0 to 2, negatives included, reads seven strings in order into
            // EventOrderSuccess. A kind value must therefore match the intended type, because no
            // check rejects an unexpected one.
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                String sixth = parcel.readString();
                String seventh = parcel.readString();
                return new EventOrderSuccess(first, second, third, fourth, fifth, sixth, seventh);
            }
        }
    }
    @Override
    public final Object[] newArray(int size) {
        switch(this.kind){
            case 0: {
                Object[] array = new PaymentLog[size];
                return array;
            }
            case 1: {
                Object[] array = new PaymentRequest[size];
                return array;
            }
            case 2: {
                Object[] array = new PaymentFromAihRequest[size];
                return array;
            }
            default: {
                Object[] array = new EventOrderSuccess[size];
                return array;
            }
        }
    }
}
