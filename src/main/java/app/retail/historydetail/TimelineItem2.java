/*
 * Immutable timeline entry holding a datetime text, an optional activity and a date flag. It is
 * Parcelable so lists of it can travel in fragment arguments. TimelineAdapter picks the row kind
 * from isDate and from whether activity is null, and equals and hashCode compare all three fields.
 */
package app.retail.historydetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineItem2 implements Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: datetime, activity, then the flag as an
     * int. Reordering either side corrupts restored items.
     */
    public static final Creator<TimelineItem2> CREATOR = new TimelineItemCreator();
    private final String activity;
    private final String datetime;
    private final boolean isDate;

    public static final class TimelineItemCreator implements Creator<TimelineItem2> {
        public final TimelineItem2 createFromParcel(Parcel parcel) {
            return new TimelineItem2(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0);
        }

        public final TimelineItem2[] newArray(int size) {
            return new TimelineItem2[size];
        }
    }

    /**
     * hashCode calls datetime.hashCode(), so datetime must be non-null wherever items are hashed;
     * activity may be null.
     */
    public TimelineItem2(String datetime, String activity, boolean isDate) {
        this.datetime = datetime;
        this.activity = activity;
        this.isDate = isDate;
    }

    // Mask bit 2 leaves the activity unset, bit 4 marks the item as a date.
    public TimelineItem2(String datetime, String activity, boolean isDate, int defaultsMask,
                         DefaultConstructorMarker marker) {
        // For example, mask 6 with activity "a" and isDate false yields a null activity and isDate
        // true, while mask 0 keeps the arguments as given. Datetime is never changed.
        this(datetime, (defaultsMask & 2) != 0 ? null : activity, (defaultsMask & 4) != 0 ? true : isDate);
    }

    public final String getActivity() {
        return this.activity;
    }

    public final String getDatetime() {
        return this.datetime;
    }

    public final boolean isDate() {
        return this.isDate;
    }

    @Override
    public String toString() {
        return "ShippingTimelineViewItem(datetime=" + this.datetime + ", activity=" + this.activity + ", isDate=" + this.isDate + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineItem2)) {
            return false;
        }
        TimelineItem2 item = (TimelineItem2) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a missing activity on both sides still
        // matches.
        if (!Intrinsics.areEqual(datetime, item.datetime)) {
            return false;
        }
        if (!Intrinsics.areEqual(activity, item.activity)) {
            return false;
        }
        return isDate == item.isDate;
    }

    public int hashCode() {
        // Standard 31-multiplier combination: (hash(datetime) * 31 + hash(activity) or 0) * 31,
        // plus 1 for a date or 0 otherwise.
        int result = datetime.hashCode() * 31;
        String activity = this.activity;
        result = (result + (activity == null ? 0 : activity.hashCode())) * 31;
        int isDate = this.isDate ? 1 : 0;
        return result + (isDate != 0 ? 1 : isDate);
    }

    /**
     * The parcel carries only strings and an int, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // writeString accepts the null activity, and createFromParcel reads it back as null.
        out.writeString(datetime);
        out.writeString(activity);
        out.writeInt(isDate ? 1 : 0);
    }
}
