/*
 * Immutable parcelable value object holding the fields of a payment request: action, amount, note,
 * order id, refer extra data, store id, type and user name, all nullable. toString, equals and
 * hashCode cover all eight fields in declaration order. writeToParcel produces the layout that
 * PaymentParcelCreator kind 1, reached through CREATOR, reads back, so the two must change
 * together.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import l6.ParcelHelper;

public final class PaymentRequest implements Parcelable {
    
    /**
     * Kind 1 selects the eight-field PaymentRequest layout in the shared creator.
     */
    public static final Parcelable.Creator<PaymentRequest> CREATOR = new PaymentParcelCreator(1);
    public final String action;

    public final Integer amount;
    public final String note;
    public final String orderId;
    public final String referExtraData;
    public final Long storeId;
    
    public final String type;

    public final String userName;

    public PaymentRequest(String action2, Integer amount2, String note2, String orderId2, String referExtraData2, Long storeId2, String type2, String userName2) {
        this.action = action2;
        this.amount = amount2;
        this.note = note2;
        this.orderId = orderId2;
        this.referExtraData = referExtraData2;
        this.storeId = storeId2;
        this.type = type2;
        this.userName = userName2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The label printed is RequestPayme, not the class name. Null fields appear as the text
        // null, because StringBuilder.append renders a null reference that way.
        builder.append("RequestPayme(");
        builder.append("action=");
        builder.append(this.action);
        builder.append(", ");
        builder.append("amount=");
        builder.append(this.amount);
        builder.append(", ");
        builder.append("note=");
        builder.append(this.note);
        builder.append(", ");
        builder.append("orderId=");
        builder.append(this.orderId);
        builder.append(", ");
        builder.append("referExtraData=");
        builder.append(this.referExtraData);
        builder.append(", ");
        builder.append("storeId=");
        builder.append(this.storeId);
        builder.append(", ");
        builder.append("type=");
        builder.append(this.type);
        builder.append(", ");
        builder.append("userName=");
        builder.append(this.userName);
        builder.append(')');
        return builder.toString();
    }

    @Override public final void writeToParcel(Parcel out, int flags){
        Intrinsics.checkNotNullParameter(out, "out");
        // Wire order: action, flagged amount, note, orderId, referExtraData, flagged storeId,
        // type, userName.
        out.writeString(this.action);
        Integer amountValue = this.amount;
        // A lone 0 marks a null amount. For a present value, ParcelHelper.writeIntegerValue
        // receives the flag 1 and the value, and the reader expects exactly a nonzero int followed
        // by the amount int.
        if (amountValue == null) {
            out.writeInt(0);
        } else {
            ParcelHelper.writeIntegerValue(out, 1, amountValue);
        }

        out.writeString(this.note);
        out.writeString(this.orderId);
        out.writeString(this.referExtraData);
        Long storeIdValue = this.storeId;
        // Same flag-then-value scheme as amount, written here directly as flag 1 followed by the
        // long.
        if (storeIdValue == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(storeIdValue);
        }

        out.writeString(this.type);
        out.writeString(this.userName);
    }

    @Override public final int describeContents() {
        return 0;
    }
    
    @Override
    public final boolean equals(Object other) {
        PaymentRequest otherRequest;
        // Compares fields null-safely in declaration order, and the first mismatch returns false.
        // A null or non-PaymentRequest argument returns false through instanceof.
        if(this == other) {
            return true;
        } else if(!(other instanceof PaymentRequest)) {
            return false;
        } else {
            otherRequest = (PaymentRequest)other;
            String otherAction = otherRequest.action;
            if(!(boolean)Intrinsics.areEqual(this.action, otherAction)) {
                return false;
            } else if(!(boolean)Intrinsics.areEqual(this.amount, otherRequest.amount)) {
                return false;
            } else if(!(boolean)Intrinsics.areEqual(this.note, otherRequest.note)) {
                return false;
            } else if(!(boolean)Intrinsics.areEqual(this.orderId, otherRequest.orderId)) {
                return false;
            } else if(!(boolean)Intrinsics.areEqual(this.referExtraData, otherRequest.referExtraData)) {
                return false;
            } else if(!(boolean)Intrinsics.areEqual(this.storeId, otherRequest.storeId)) {
                return false;
            } else if(!(boolean)Intrinsics.areEqual(this.type, otherRequest.type)) {
                return false;
            } else {
                return (boolean)Intrinsics.areEqual(this.userName, otherRequest.userName);
            }
        }
    }
    
    @Override
    public final int hashCode() {
        String actionValue = this.action;
        int lastHash = 0;
        int result;
        if(actionValue == null) {
            result = 0;
        } else {
            result = actionValue.hashCode();
        }
        result *= 31;
        Integer amountValue = this.amount;
        int fieldHash;
        if(amountValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = amountValue.hashCode();
        }
        result = (result + fieldHash) * 31;
        String noteValue = this.note;
        if(noteValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = noteValue.hashCode();
        }
        result = (result + fieldHash) * 31;
        String orderIdValue = this.orderId;
        if(orderIdValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = orderIdValue.hashCode();
        }
        result = (result + fieldHash) * 31;
        String extraDataValue = this.referExtraData;
        if(extraDataValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = extraDataValue.hashCode();
        }
        result = (result + fieldHash) * 31;
        Long storeIdValue = this.storeId;
        if(storeIdValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = storeIdValue.hashCode();
        }
        result = (result + fieldHash) * 31;
        String typeValue = this.type;
        if(typeValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = typeValue.hashCode();
        }
        result = (result + fieldHash) * 31;
        String userNameValue = this.userName;
        if(userNameValue != null) {
            lastHash = userNameValue.hashCode();
        }
        return result + lastHash;
    }
}
