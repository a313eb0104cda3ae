/*
 * A Parcelable pair of a flowPaymentFromDetail flag and an order request id, so the pair can
 * travel in an Intent extra. writeToParcel and DetailRetailDataCreator must agree on field order:
 * the flag as an int first, then the id. equals, hashCode and toString all cover both fields.
 */
package app.retail.booking;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class DetailRetailData implements Parcelable {
    public static final android.os.Parcelable.Creator<DetailRetailData> CREATOR = new DetailRetailDataCreator();
    private final boolean flowPaymentFromDetail;
    private final int orderRequestId;

    public DetailRetailData(boolean z, int i) {
        this.flowPaymentFromDetail = z;
        this.orderRequestId = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailRetailData)) {
            return false;
        }
        DetailRetailData detailRetailData = (DetailRetailData) obj;
        // Equal only when both the flag and the id match, which is consistent with hashCode.
        if (this.flowPaymentFromDetail != detailRetailData.flowPaymentFromDetail) {
            return false;
        }
        return this.orderRequestId == detailRetailData.orderRequestId;
    }

    public final boolean getFlowPaymentFromDetail() {
        return this.flowPaymentFromDetail;
    }

    public final int getOrderRequestId() {
        return this.orderRequestId;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, times 31, plus the id. For example, true with id 7 gives 31 +
        // 7 = 38, and false with id 7 gives 7.
        return ((this.flowPaymentFromDetail ? 1 : 0) * 31) + this.orderRequestId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DetailRetailData(flowPaymentFromDetail=");
        sb.append(this.flowPaymentFromDetail);
        sb.append(", orderRequestIdFlowDetail=");
        // The builder, the id and the closing parenthesis are handed to a helper whose return
        // value is the result.
        return com.google.android.material.datepicker.f_2.l(sb, this.orderRequestId, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flag is written as an int, 1 for true and 0 for false, before the id.
        parcel.writeInt(this.flowPaymentFromDetail ? 1 : 0);
        parcel.writeInt(this.orderRequestId);
    }

    public static final class DetailRetailDataCreator implements Parcelable.Creator<DetailRetailData> {
        @Override
        public final DetailRetailData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first int read becomes the flag (any
            // non-zero value is true) and the second becomes the id, mirroring writeToParcel.
            return new DetailRetailData(parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public final DetailRetailData[] newArray(int i) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new DetailRetailData[i];
        }
    }
}
