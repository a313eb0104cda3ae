/*
 * Holds one calendar day: a date, optional lists of appointments and time slots, and availability
 * and selection flags, with equals, hashCode and toString over all five fields. As a Parcelable,
 * writeToParcel emits the fields in a fixed order and CalendarItemCreator.createFromParcel reads
 * them back in that same order, so the two must change together. Only date is final; available,
 * selected and timeSlots have setters.
 */
package calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l6.ParcelHelper;

import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.TimeSlot;

public final class CalendarItem implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through a public static field that must be named
     * CREATOR.
     */
    public static final Creator<CalendarItem> CREATOR = new CalendarItemCreator();
    private List<Appointment> appointments;
    private boolean available;
    /**
     * hashCode dereferences this without a null check, so an item must have a non-null date before
     * it is hashed.
     */
    private final Date date;
    private boolean selected;
    private List<TimeSlot> timeSlots;

    public static final class CalendarItemCreator implements Creator<CalendarItem> {
        public final CalendarItem createFromParcel(Parcel parcel) {
            Date date = (Date) parcel.readSerializable();
            ArrayList<TimeSlot> arrayList2 = null;
            ArrayList<Appointment> arrayList;
            // A zero marker means the list was null when written; any other value is followed by
            // the element count.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                arrayList = new ArrayList<>(size);
                // The loop body is empty: each step's next index comes from readListItem, and the
                // loop ends only when that index equals size, so a count of zero reads no items.
                for (int i = 0; i != size; i = ParcelHelper.readListItem(Appointment.CREATOR, parcel, arrayList, i, 1)) {
                }
            }
            // Read between the two lists because writeToParcel writes available there; moving
            // either side shifts every later field.
            boolean available = parcel.readInt() != 0;
            if (parcel.readInt() != 0) {
                int size2 = parcel.readInt();
                arrayList2 = new ArrayList<>(size2);
                for (int i = 0; i != size2; i = ParcelHelper.readListItem(TimeSlot.CREATOR, parcel, arrayList2, i, 1)) {
                }
            }
            return new CalendarItem(date, arrayList, available, arrayList2, parcel.readInt() != 0);
        }

        public final CalendarItem[] newArray(int i) {
            return new CalendarItem[i];
        }
    }

    public final List<Appointment> getAppointments() {
        return this.appointments;
    }

    public final Date getDate() {
        return this.date;
    }

    public final List<TimeSlot> getTimeSlots() {
        return this.timeSlots;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final void setTimeSlots(List<TimeSlot> list) {
        this.timeSlots = list;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    public CalendarItem(Date date, List<Appointment> appointments, boolean available, List<TimeSlot> timeSlots, boolean selected) {
        this.date = date;
        this.appointments = appointments;
        this.available = available;
        this.timeSlots = timeSlots;
        this.selected = selected;
    }

    public CalendarItem(Date date, List list, boolean z, List list2, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i swaps an argument for its default: 2 gives null appointments, 4 gives
        // available true, 8 gives null timeSlots, 16 gives selected false; bit 1 is never checked,
        // so date is always taken as passed. For example i = 30 yields (date, null, true, null,
        // false), the same as the date-only constructor.
        this(date, (i & 2) != 0 ? null : list, (i & 4) != 0 ? true : z, (i & 8) != 0 ? null : list2,
                (i & 16) != 0 ? false : z2);
    }

    /** The form Kotlin callers use: the date only, every other field at its default. */
    public CalendarItem(Date date) {
        this(date, null, true, null, false);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CalendarItem(date=");
        sb.append(this.date);
        sb.append(", appointment=");
        sb.append(this.appointments);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", timeSlots=");
        sb.append(this.timeSlots);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // A 31-multiplier fold over date, appointments, available, timeSlots and selected in that
        // order, with a null list counting as 0 and a boolean as 1 or 0; since three of these
        // fields can be set later, the hash changes when they are.
        int hashCode = this.date.hashCode() * 31;
        List list = this.appointments;
        int i = 0;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        boolean z = this.available;
        if (z) {
            z = true;
        }
        hashCode2 = (hashCode2 + (z ? 1 : 0)) * 31;
        list = this.timeSlots;
        if (list != null) {
            i = list.hashCode();
        }
        hashCode2 = (hashCode2 + i) * 31;
        z = this.selected;
        if (z) {
            z = true;
        }
        return hashCode2 + (z ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarItem)) {
            return false;
        }
        CalendarItem other = (CalendarItem) obj;
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointments, other.appointments)) {
            return false;
        }
        if (this.available != other.available) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSlots, other.timeSlots)) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.date);
        // A lone 0 for a null list lets the reader restore null rather than an empty list; for a
        // non-null list the header has to supply the nonzero marker and the size that
        // createFromParcel reads next.
        if (this.appointments == null) {
            parcel.writeInt(0);
        } else {
            Iterator it = ParcelHelper.writeListHeader(parcel, 1, this.appointments);
            while (it.hasNext()) {
                ((Appointment) it.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeInt(this.available ? 1 : 0);
        if (this.timeSlots == null) {
            parcel.writeInt(0);
        } else {
            Iterator it2 = ParcelHelper.writeListHeader(parcel, 1, this.timeSlots);
            while (it2.hasNext()) {
                ((TimeSlot) it2.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
