/*
 * Wraps the single voucher code returned from the promotion screen, as built by
 * PromotionResultContract.parseResult, and makes it Parcelable. The parcel holds only that one
 * string, written by writeToParcel and read back by OutputPromoMetaDataCreator from the same
 * position. Equality and hashing depend only on the code, and a null code hashes to 0.
 */
package app.promotion3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Trả về metadata lựa chọn.
 */
public final class OutputPromoMetaData implements Parcelable {

    /**
     * Required by Parcelable; the framework reads this static field to recreate instances.
     */
    public static final Parcelable.Creator<OutputPromoMetaData> CREATOR = new OutputPromoMetaDataCreator();

    private final String voucherCode;

    public OutputPromoMetaData( String voucherCode) {
        this.voucherCode = voucherCode;
    }

    @Override
    public String toString() {
        return "OutputPromoMetaData(voucherCode=" + this.voucherCode + ')';
    }

    public final String getVoucherCode() {
        return voucherCode;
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
        if (!(obj instanceof OutputPromoMetaData)) {
            return false;
        }
        OutputPromoMetaData other = (OutputPromoMetaData) obj;
        if (!Intrinsics.areEqual(this.voucherCode, other.voucherCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.voucherCode;
        return (str == null) ? 0 : str.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.voucherCode);
    }

    public static final class OutputPromoMetaDataCreator implements Parcelable.Creator<OutputPromoMetaData> {
        @Override
        public final OutputPromoMetaData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString returns whatever writeToParcel stored, which is null when the code was
            // null.
            return new OutputPromoMetaData( parcel.readString());
        }

        @Override
        public final OutputPromoMetaData[] newArray(int size) {
            return new OutputPromoMetaData[size];
        }
    }
}
