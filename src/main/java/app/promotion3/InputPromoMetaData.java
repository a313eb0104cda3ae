/*
 * Carries a voucher code and an optional VoucherRequest as an immutable value that can pass
 * through a Parcel, for example as the input that PromotionResultContract turns into Intent
 * extras. Either field may be null, and equals, hashCode and the parcel format each handle null
 * explicitly. writeToParcel and InputPromoMetaDataCreator.createFromParcel must keep the same
 * field order, because the parcel holds no field names.
 */
package app.promotion3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;

public final class InputPromoMetaData implements Parcelable {

    /**
     * Android reads this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<InputPromoMetaData> CREATOR = new InputPromoMetaDataCreator();

    private final String voucherCode;
    private final VoucherRequest voucherRequest;


    public InputPromoMetaData(String voucherCode, VoucherRequest voucherRequest) {
        this.voucherCode = voucherCode;
        this.voucherRequest = voucherRequest;
    }

    public final String getVoucherCode() {
        return voucherCode;
    }

    public final VoucherRequest getVoucherRequest() {
        return voucherRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPromoMetaData)) {
            return false;
        }
        InputPromoMetaData other = (InputPromoMetaData) obj;
        if (!Intrinsics.areEqual(this.voucherCode, other.voucherCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherRequest, other.voucherRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.voucherCode;
        // Combines the two fields as the code's hash times 31 plus the request's hash, with null
        // counting as 0; with both fields null the result is 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        VoucherRequest voucherRequest = this.voucherRequest;
        return result + (voucherRequest == null ? 0 : voucherRequest.hashCode());
    }

    @Override
    public String toString() {
        return "InputPromoMetaData(voucherCode=" + this.voucherCode + ", voucherRequest=" + this.voucherRequest + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.voucherCode);
        // A 0 or 1 marker int comes before the optional request, so the reader knows whether any
        // request fields follow.
        if (this.voucherRequest == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        this.voucherRequest.writeToParcel(out, flags);
    }

    public static final class InputPromoMetaDataCreator implements Parcelable.Creator<InputPromoMetaData> {
        @Override
        public final InputPromoMetaData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the string is read before the marker int,
            // matching the write order; a marker of 0 yields a null request.
            return new InputPromoMetaData(parcel.readString(), parcel.readInt() == 0 ? null : VoucherRequest.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final InputPromoMetaData[] newArray(int size) {
            return new InputPromoMetaData[size];
        }
    }
}
