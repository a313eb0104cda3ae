/*
 * Carries the details of one payment so they can pass between Android components through a Parcel:
 * service id and name, banner image, the amount as an integer and as display text, and an optional
 * pre-order id. writeToParcel and Creator.createFromParcel must keep the same field order:
 * serviceId, bannerImage, service, amount, amountDisplay, then a presence flag, followed by the
 * pre-order id only when that flag is 1.
 */
package app.homecare.payment;

import android.os.Parcel;
import android.os.Parcelable;

import common.Helpers;

import unnamed.LayoutInflaterUtils;

public final class PaymentMetadata implements Parcelable {
    public static final Parcelable.Creator<PaymentMetadata> CREATOR = new Creator();
    private final String bannerImage;
    private final String service;
    private final int serviceId;
    /**
     * Null means there is no pre-order. It is parcelled as a 0 flag with no value after it.
     */
    private final Integer preOrderId;
    private int amount;
    private final String amountDisplay;

    public static final class Creator implements Parcelable.Creator<PaymentMetadata> {
        @Override // android.os.Parcelable.Creator
        public final PaymentMetadata createFromParcel(Parcel parcel) {
            PaymentMetadata paymentMetadata;
            Helpers.requireParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the write order in
            // writeToParcel. The last argument reads the presence flag first and reads the id only
            // when the flag is non-zero.
            paymentMetadata = new PaymentMetadata(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            return paymentMetadata;
        }

        @Override // android.os.Parcelable.Creator
        public final PaymentMetadata[] newArray(int size) {
            return new PaymentMetadata[size];
        }
    }

    /**
     * Parameters map in order to serviceId, bannerImage, service, amount, amountDisplay and
     * preOrderId.
     */
    public PaymentMetadata(int serviceId, String image, String str, int i, String amountDisplay, Integer num) {
        this.serviceId = serviceId;
        this.bannerImage = image;
        this.service = str;
        this.amount = i;
        this.amountDisplay = amountDisplay;
        this.preOrderId = num;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getAmountDisplay() {
        return this.amountDisplay;
    }

    public final String getBannerImage() {
        return this.bannerImage;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMetadata)) {
            return false;
        }
        PaymentMetadata paymentMetadata = (PaymentMetadata) other;
        // Compares all six fields. The ints are compared directly and the String and Integer
        // fields go through Helpers.isEqual.
        return this.serviceId == paymentMetadata.serviceId && Helpers.isEqual(this.bannerImage, paymentMetadata.bannerImage) && Helpers.isEqual(this.service, paymentMetadata.service) && this.amount == paymentMetadata.amount && Helpers.isEqual(this.amountDisplay, paymentMetadata.amountDisplay) && Helpers.isEqual(this.preOrderId, paymentMetadata.preOrderId);
    }

    public final Integer getPreOrderId() {
        return this.preOrderId;
    }

    public final String getService() {
        return this.service;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the six fields in declaration order with multiplier 31 and counts a null
        // reference field as 0. For example, serviceId 2 with a null bannerImage gives (2*31+0)*31
        // = 1922 before the service hash is added.
        int iHashCode = ((this.serviceId * 31) + (this.bannerImage == null ? 0 : this.bannerImage.hashCode())) * 31;
        String str = this.service;
        int iHashCode2 = (((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.amount) * 31) + (this.amountDisplay == null ? 0 : this.amountDisplay.hashCode())) * 31;
        Integer num = this.preOrderId;
        return iHashCode2 + (num != null ? num.hashCode() : 0);
    }

    public final int getServiceId() {
        return this.serviceId;
    }

    @Override // java.lang.Object
    public String toString() {
        return LayoutInflaterUtils.appendAndClose(new StringBuilder("PaymentMetadata(serviceId=").append(this.serviceId).append(", bannerImage=").append(this.bannerImage).append(", service=").append(this.service).append(", amount=").append(this.amount).append(", amountDisplay=").append(this.amountDisplay).append(", preOrderId="), this.preOrderId, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Helpers.requireParameter(out, "out");
        out.writeInt(this.serviceId);
        out.writeString(this.bannerImage);
        out.writeString(this.service);
        out.writeInt(this.amount);
        out.writeString(this.amountDisplay);
        Integer num = this.preOrderId;
        // writeInt cannot carry null, so the flag tells a missing pre-order id apart from a real
        // one. A pre-order id of 0 is still written as flag 1 followed by 0.
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
    }
}
