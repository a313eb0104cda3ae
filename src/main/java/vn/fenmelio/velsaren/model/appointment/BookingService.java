/*
 * Parcelable record of a bookable service: an id, a code, a name and its working days.
 * writeToParcel flattens it as id, code, name, the day count and then each WorkingDay. The Creator
 * reads the values back in that same order, so the two methods must change together or later
 * fields will be read from the wrong bytes. The constructor rejects a null code, name or list, so
 * a parcel holding a null string fails when it is rebuilt.
 */
package vn.fenmelio.velsaren.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.WorkingDay;

public final class BookingService implements Parcelable {
    private final String code;
    private final int id;
    private final String name;
    private final List<WorkingDay> workingDays;
    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<BookingService> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<BookingService> {
        @Override // android.os.Parcelable.Creator
        public final BookingService createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow writeToParcel's order: id, code, name, then the day count.
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt2 = parcel.readInt();
            // The count becomes the list's initial capacity, so a negative count makes this
            // constructor throw. A count of zero skips the loop and leaves the list empty.
            ArrayList arrayList = new ArrayList(readInt2);
            // Each step reads one working day into the list and returns the next index
            for (int i = 0; i != readInt2; i = ParcelHelper.addFromParcel(WorkingDay.CREATOR, parcel, arrayList, i, 1)) {
            }
            return new BookingService(readInt, readString, readString2, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final BookingService[] newArray(int size) {
            return new BookingService[size];
        }
    }

    public BookingService(int id, String code, String name, List<WorkingDay> workingDays) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(workingDays, "workingDays");
        this.id = id;
        this.code = code;
        this.name = name;
        this.workingDays = workingDays;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<WorkingDay> getWorkingDays() {
        return this.workingDays;
    }

    /**
     * The flags value i is passed unchanged to each nested WorkingDay write.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.code);
        out.writeString(this.name);
        // Writes the list size and returns an iterator over the working days
        Iterator iterator = ParcelHelper.writeSizeAndGetIterator(this.workingDays, out);
        while (iterator.hasNext()) {
            ((WorkingDay) iterator.next()).writeToParcel(out, i);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero declares that the flattened form holds no special contents such as file
        // descriptors.
        return 0;
    }
}
