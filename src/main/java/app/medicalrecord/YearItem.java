/*
 * Parcelable year entry with a mutable selected flag, so it can pass through a Parcel inside an
 * Intent or saved state. year must not be null. selected is written as an int and read back as a
 * boolean. equals and hashCode both include selected, so toggling the flag changes both.
 */
package app.medicalrecord;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class YearItem implements Parcelable {
    public static final Parcelable.Creator<YearItem> CREATOR = new YearItemCreator();
    private boolean selected;
    private final String year;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class YearItemCreator implements Parcelable.Creator<YearItem> {
        @Override // android.os.Parcelable.Creator
        public YearItem[] newArray(int size) {
            return new YearItem[size];
        }

        @Override // android.os.Parcelable.Creator
        public YearItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads year first and then the int written for selected, matching the order in
            // writeToParcel; any non-zero int reads back as true.
            return new YearItem(parcel.readString(), parcel.readInt() != 0);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearItem)) {
            return false;
        }
        YearItem yearItem = (YearItem) obj;
        if (!Intrinsics.areEqual(this.year, yearItem.year) || this.selected != yearItem.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // year is never null at this point because the constructor checks it. Example: year "2020"
        // hashes to "2020".hashCode()*31, plus 1 if selected is true.
        int hashCode = this.year.hashCode() * 31;
        return hashCode + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return unnamed.StringBuilders.finish(new StringBuilder("YearItem(year=").append(this.year).append(", selected="), this.selected, ')');
    }

    public YearItem(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "year");
        this.year = str;
        this.selected = z;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getYear() {
        return this.year;
    }

    /**
     * Changing selected also changes equals and hashCode, so do not flip an item while it sits in
     * a HashSet or serves as a HashMap key.
     */
    public final void setSelected(boolean z) {
        this.selected = z;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.year);
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
