/*
 * Parcelable value object for a selectable item: two titles, two icon flags and a selected flag,
 * with equals, hashCode and toString covering all five fields. Writing and reading the parcel must
 * use the same field order.
 */
package selection;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectViewData implements Parcelable {
    /**
     * Android finds the creator through this public static field, which must be named CREATOR.
     */
    public static final Parcelable.Creator<SelectViewData> CREATOR = new SelectViewDataCreator();
    private final String firstTitle;
    private final String secondTile;
    private final boolean displayIconInfo;
    private final boolean displayIconLeft;
    private boolean selected;

    public int hashCode() {
        String str = this.firstTitle;
        // Uses the 31-based combination with a null-safe firstTitle and booleans as 1 or 0; with
        // firstTitle null and all flags false the result is secondTile.hashCode() times 29791,
        // which is 31 cubed, with int overflow wrapping.
        return ((((((((str == null ? 0 : str.hashCode()) * 31) + this.secondTile.hashCode()) * 31) + (this.displayIconInfo ? 1 : 0)) * 31) + (this.displayIconLeft ? 1 : 0)) * 31) + (this.selected ? 1 : 0);
    }

    public String toString() {
        StringBuilder start = (new StringBuilder()).append("SelectViewData(firstTitle=");
        String text = this.firstTitle;
        StringBuilder builder = start.append(text).append(", secondTile=");
        text = this.secondTile;
        StringBuilder next = builder.append(text).append(", displayIconInfo=");
        boolean flag = this.displayIconInfo;
        builder = next.append(flag).append(", displayIconLeft=");
        flag = this.displayIconLeft;
        return builder.append(flag).append(", selected=").append(this.selected).append(')').toString();
    }

    public SelectViewData(String firstTitle, String secondTile, boolean displayIconInfo, boolean displayIconLeft, boolean selected) {
        this.firstTitle = firstTitle;
        this.secondTile = secondTile;
        this.displayIconInfo = displayIconInfo;
        this.displayIconLeft = displayIconLeft;
        this.selected = selected;
    }

    public final boolean getDisplayIconInfo() {
        return this.displayIconInfo;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final String getFirstTitle() {
        return firstTitle;
    }

    public final String getSecondTile() {
        return secondTile;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectViewData)) {
            return false;
        } else {
            SelectViewData that = (SelectViewData)other;
            // Intrinsics.areEqual treats two null titles as equal and otherwise compares with
            // equals.
            if (!Intrinsics.areEqual(this.firstTitle, that.firstTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondTile, that.secondTile)) {
                return false;
            } else if (this.displayIconInfo != that.displayIconInfo) {
                return false;
            } else if (this.displayIconLeft != that.displayIconLeft) {
                return false;
            } else {
                // Because selected takes part in equality, two items that differ only in selection
                // compare unequal.
                return this.selected == that.selected;
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.firstTitle);
        out.writeString(this.secondTile);
        // Booleans are written as ints 1 or 0 and read back with nonzero meaning true.
        out.writeInt(this.displayIconInfo ? 1 : 0);
        out.writeInt(this.displayIconLeft ? 1 : 0);
        out.writeInt(this.selected ? 1 : 0);
    }

    public static final class SelectViewDataCreator implements Parcelable.Creator<SelectViewData> {
        public final SelectViewData createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, which makes these reads follow the order
            // used in writeToParcel.
            return new SelectViewData(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        public final SelectViewData[] newArray(int size) {
            return new SelectViewData[size];
        }
    }
}
