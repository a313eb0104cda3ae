/*
 * Carries a pair of invoice ids, read from JSON under orderInvId and serviceInvId and passed
 * through an Android Parcel.
 */
package vn.fenmelio.velsaren.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyObject implements Parcelable {

    public static final Parcelable.Creator<EmptyObject> CREATOR = new Creator();

    @SerializedName("orderInvId")
    private final long orderInvId;

    @SerializedName("serviceInvId")
    private final long serviceInvId;

    public static final class Creator implements Parcelable.Creator<EmptyObject> {
        @Override
        public final EmptyObject createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first long read becomes serviceInvId, because writeToParcel writes serviceInvId
            // first and the constructor takes it first. Reordering either side swaps the two ids.
            return new EmptyObject(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final EmptyObject[] newArray(int i) {
            return new EmptyObject[i];
        }
    }

    /**
     * The parameter order is serviceInvId then orderInvId, the reverse of the field declaration
     * order.
     */
    public EmptyObject(long serviceInvId, long orderInvId) {
        this.serviceInvId = serviceInvId;
        this.orderInvId = orderInvId;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so the content flags are 0.
        return 0;
    }

    public final long getOrderInvId() {
        return this.orderInvId;
    }

    public final long getServiceInvId() {
        return this.serviceInvId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.serviceInvId);
        parcel.writeLong(this.orderInvId);
    }
}
