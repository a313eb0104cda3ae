/*
 * Immutable value bundling an order id with the picked calendar day, time slot and customer
 * address, passed between Android components as a Parcelable. writeToParcel writes the int id and
 * then lets each of the three members write itself; CREATOR reads them back in exactly that order,
 * so the two must change together. equals, hashCode and toString use all four fields, so two
 * instances with equal members count as the same value.
 */
package app.booking;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import calendar.CalendarItem;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.TimeSlot;

public final class PreOrderTakingSampleData implements Parcelable {

    private final int orderId;
    private final CalendarItem date;
    private final TimeSlot time;
    /**
     * The constructor rejects null for date, time and address, so hashCode and writeToParcel
     * dereference them without checks.
     */
    @NonNull
    private final CustomerAddress address;

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<PreOrderTakingSampleData> CREATOR
            = new PreOrderTakingSampleData.PreOrderDataCreator();

    public PreOrderTakingSampleData(
            int orderId,
            @NonNull CalendarItem date,
            @NonNull TimeSlot time,
            @NonNull CustomerAddress address
    ) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(address, "address");
        this.orderId = orderId;
        this.date = date;
        this.time = time;
        this.address = address;
    }


    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    public static final class PreOrderDataCreator implements Parcelable.Creator<PreOrderTakingSampleData> {

        @NonNull
        @Override
        public PreOrderTakingSampleData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads run as int id, date, time,
            // address, mirroring writeToParcel; changing either order shifts every later read.
            return new PreOrderTakingSampleData(
                    parcel.readInt(),
                    CalendarItem.CREATOR.createFromParcel(parcel),
                    TimeSlot.CREATOR.createFromParcel(parcel),
                    CustomerAddress.CREATOR.createFromParcel(parcel)
            );
        }

        @NonNull
        @Override
        public PreOrderTakingSampleData[] newArray(int i) {
            return new PreOrderTakingSampleData[i];
        }
    }

    @NonNull
    public final CustomerAddress getAddress() {
        return address;
    }

    public final int getOrderId() {
        return orderId;
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof PreOrderTakingSampleData)) {
            return false;
        }
        PreOrderTakingSampleData other = (PreOrderTakingSampleData) object;
        if(this.orderId != other.orderId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.time, other.time)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: orderId 7 with member hashes 1, 2 and 3 gives ((7*31+1)*31+2)*31+3 = 209563;
        // large values wrap around in int arithmetic.
        int hash = this.orderId;
        hash = hash * 31 + this.date.hashCode();
        hash = hash * 31 + this.time.hashCode();
        return hash * 31 + this.address.hashCode();
    }

    @NonNull
    public String toString() {
        return "PreOrderTakingSampleData(orderId=" +
                this.orderId +
                ", date=" +
                this.date +
                ", time=" +
                this.time +
                ", address=" +
                this.address +
                ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.orderId);
        // Each member writes itself with the same flags the caller passed in.
        this.date.writeToParcel(out, flags);
        this.time.writeToParcel(out, flags);
        this.address.writeToParcel(out, flags);
    }
}
