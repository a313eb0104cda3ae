/*
 * Immutable parcelable value object for a payment request: user name, phone, transaction and
 * payment codes, an optional order request id and an error message, any of which may be null.
 * equals, hashCode and toString cover all six fields. CREATOR rebuilds an instance through
 * PaymentParcelCreator kind 2, so writeToParcel's field order must stay in step with that case.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentFromAihRequest implements Parcelable {

    /**
     * Kind 2 makes the shared creator read the six fields back in the order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<PaymentFromAihRequest> CREATOR = new PaymentParcelCreator(2);

    public final String errorMessage;
    public final Long orderRequestId;
    public final String paymentCode;
    public final String phone;
    public final String transactionCode;

    public final String userName;


    public PaymentFromAihRequest(String userName2, String phone2, String transactionCode2, String paymentCode2, Long orderRequestId2, String errorMessage2) {
        this.userName = userName2;
        this.phone = phone2;
        this.transactionCode = transactionCode2;
        this.paymentCode = paymentCode2;
        this.orderRequestId = orderRequestId2;
        this.errorMessage = errorMessage2;
    }

    @Override
    public final String toString() {
        // The printed label is RequestPaymentFromAIH rather than the class name. The builder lists
        // the fields in constructor order up to errorMessage=, and the value and closing
        // parenthesis are passed to f_2.m together with the builder.
        return com.google.android.material.datepicker.f_2.m(new StringBuilder().append("RequestPaymentFromAIH(").append("userName=").append(this.userName).append(", ").append("phone=").append(this.phone).append(", ").append("transactionCode=").append(this.transactionCode).append(", ").append("paymentCode=").append(this.paymentCode).append(", ").append("orderRequestId=").append(this.orderRequestId).append(", ").append("errorMessage="), this.errorMessage, ')');
    }

    /**
     * No file descriptors are written, so no special-content flags are reported.
     */
    @Override public final int describeContents() {
        return 0;
    }
    
    @Override
    public final boolean equals(Object other2) {

        if (this == other2) {
            return true;  // Cùng một tham chiếu
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other2 instanceof PaymentFromAihRequest)) {
            return false;
        }
        PaymentFromAihRequest paymentFromAih;
        paymentFromAih = (PaymentFromAihRequest) other2;

        var paymentFromAih2 = this;

        String strOther1 = paymentFromAih2.userName;

        String strOther2 = paymentFromAih.userName;

        // Intrinsics.areEqual treats two nulls as equal, so two requests whose fields are all null
        // compare equal. The first field that differs ends the comparison.
        if(Intrinsics.areEqual(strOther1, strOther2)){
        }else{
            return false;
        }

        String string3Other1 = paymentFromAih2.phone;
        String string3Other2 = paymentFromAih.phone;

        if(Intrinsics.areEqual(string3Other1, string3Other2)){
        }else{
            return false;
        }


        String string4Other1 = paymentFromAih2.transactionCode;
        String string4Other2 = paymentFromAih.transactionCode;

        if(Intrinsics.areEqual(string4Other1, string4Other2)){
        }else{
            return false;
        }


        String string5Other1 = paymentFromAih2.paymentCode;
        String string5Other2 = paymentFromAih.paymentCode;

        if(Intrinsics.areEqual(string5Other1, string5Other2)){
        }else{
            return false;
        }

        Long objLong6Other1 = paymentFromAih2.orderRequestId;
        Long objLong6Other2 = paymentFromAih.orderRequestId;

        if(Intrinsics.areEqual(objLong6Other1, objLong6Other2)){
        }else{
            return false;
        }

        String string7Other1 = paymentFromAih2.errorMessage;
        String string7Other2 = paymentFromAih.errorMessage;

        if(Intrinsics.areEqual(string7Other1, string7Other2)) {
        }else{
            return false;
        }


        return true;
    }
    
    @Override
    public final int hashCode() {
        String text = this.userName;
        int lastHash = 0;
        int result;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        result *= 31;
        text = this.phone;
        int fieldHash;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.transactionCode;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.paymentCode;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        Long requestId = this.orderRequestId;
        if (requestId == null) {
            fieldHash = 0;
        } else {
            fieldHash = requestId.hashCode();
        }

        result = (result + fieldHash) * 31;
        String error = this.errorMessage;
        if (error != null) {
            lastHash = error.hashCode();
        }

        return result + lastHash;
    }

    /**
     * The field order here is the wire format: userName, phone, transactionCode, paymentCode,
     * flagged orderRequestId, errorMessage. Any reordering or new field needs the same change in
     * PaymentParcelCreator case 2, or every later field is read back shifted.
     */
    @Override public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.userName);
        out.writeString(this.phone);
        out.writeString(this.transactionCode);
        out.writeString(this.paymentCode);
        Long requestId = this.orderRequestId;
        // A 0/1 presence int precedes the long so the reader can tell null from a value; the
        // reader treats any nonzero flag as present.
        if (requestId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(requestId.longValue());
        }

        out.writeString(this.errorMessage);
    }

}
