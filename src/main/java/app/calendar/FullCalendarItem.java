/*
 * Pairs one date with a list of calendar entries and acts as a value object. equals and hashCode
 * both use the date and the list, so two instances with an equal date and an equal list compare
 * equal. Both constructor arguments are checked for null first. The list is stored as the same
 * reference the caller passed, so later changes to that list show up here and change the hash
 * code.
 */
package app.calendar;

import java.util.ArrayList;
import java.util.Date;

import calendar.CalendarItem;

import kotlin.jvm.internal.Intrinsics;

public final class FullCalendarItem {
    private Date date;
    private ArrayList<CalendarItem> data;

    public FullCalendarItem(Date date, ArrayList<CalendarItem> arrayList) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.date = date;
        this.data = arrayList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullCalendarItem)) {
            return false;
        }
        FullCalendarItem fullCalendarItem = (FullCalendarItem) other;
        return Intrinsics.areEqual(this.date, fullCalendarItem.date) && Intrinsics.areEqual(this.data, fullCalendarItem.data);
    }

    public final ArrayList<CalendarItem> getData() {
        return this.data;
    }

    public final Date getDate() {
        return this.date;
    }

    @Override
    public int hashCode() {
        // The date hash is scaled by 31 and the list hash is added to it. These are the same two
        // fields that equals compares, so equal objects always get equal hashes.
        return this.data.hashCode() + (this.date.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FullCalendarItem(date=");
        builder.append(this.date);
        builder.append(", data=");
        return com.google.android.material.datepicker.f_2.n(builder, this.data, ')');
    }
}
