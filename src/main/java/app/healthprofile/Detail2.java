/*
 * Carries a group header and a list of title/value rows that can be passed through an Android
 * Parcel. writeToParcel writes a presence flag for the header, then another flag for the list,
 * each followed by its contents. Detail2Creator reads the same fields back in the same order to
 * rebuild the object. equals and hashCode cover both fields.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Detail2 implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<Detail2> CREATOR = new Detail2.Detail2Creator();

    private final GroupDetail groupDetail;
    private final List<TitleValue> titleValues;

    public static final class Detail2Creator implements Parcelable.Creator<Detail2> {
        @Override
        public Detail2 createFromParcel(Parcel parcel) {
            // A flag of 0 means the header was null. Any other value means GroupDetail's own
            // fields follow, and GroupDetail's creator reads them.
            int groupDetailParcelable = parcel.readInt();
            GroupDetail groupDetail;
            if (groupDetailParcelable == 0) {
                groupDetail = null;
            } else {
                groupDetail = GroupDetail.CREATOR.createFromParcel(parcel);
            }

            int titleValuesParcelable = parcel.readInt();
            List<TitleValue> titleValues;
            if (titleValuesParcelable == 0) {
                titleValues = null;
            } else {
                // The list is rebuilt from its written count, so a count of 3 makes the loop read
                // three TitleValue records in a row. A list flag of 0 yields null rather than an
                // empty list, so null and empty each come back as they were written.
                int size = parcel.readInt();
                titleValues = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    titleValues.add(TitleValue.CREATOR.createFromParcel(parcel));
                }
            }
            return new Detail2(groupDetail, titleValues);
        }

        @Override
        public Detail2[] newArray(int size) {
            return new Detail2[size];
        }
    }

    public Detail2(GroupDetail groupDetail, List<TitleValue> titleValues) {
        this.groupDetail = groupDetail;
        this.titleValues = titleValues;
    }

    public final List<TitleValue> getTitleValues() {
        return this.titleValues;
    }

    @Override
    public String toString() {
        return "Detail(groupDetail=" + this.groupDetail + ", titleValues=" + this.titleValues + ")";
    }

    @Override
    public int hashCode() {
        GroupDetail groupDetail = this.groupDetail;
        // Combines the two field hashes with the usual factor 31, treating null as 0.
        int result = (groupDetail == null ? 0 : groupDetail.hashCode()) * 31;
        List<TitleValue> titleValues = this.titleValues;
        return result + (titleValues == null ? 0 : titleValues.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Detail2)) {
            return false;
        } else {
            Detail2 that = (Detail2)other;
            if (!Objects.equals(this.groupDetail, that.groupDetail)) {
                return false;
            } else {
                return Objects.equals(this.titleValues, that.titleValues);
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GroupDetail groupDetail = this.groupDetail;
        // The write order here must match the read order in Detail2Creator exactly. Writing the
        // list before the header would make the reader misread every field.
        if (groupDetail == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The header writes its own fields inline, right after the flag.
            groupDetail.writeToParcel(dest, flags);
        }

        List<TitleValue> titleValues = this.titleValues;
        if (titleValues == null) {
            dest.writeInt(0);
        } else {
            // Presence flag, then the element count, then each element.
            dest.writeInt(1);
            dest.writeInt(titleValues.size());
            Iterator<TitleValue> iterator = titleValues.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags);
            }
        }
    }
}
