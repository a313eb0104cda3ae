/*
 * Parcelable value that pairs a nullable list of Detail2 entries with a nullable Title.
 * writeToParcel and the nested creator must keep the same layout: an int flag for the list, the
 * list body when the flag is nonzero, then an int flag for the title followed by its body. equals
 * and hashCode compare both fields null-safely, so two items with equal lists and titles behave as
 * the same map key.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItem implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an item from a parcel.
     */
    public static final Parcelable.Creator<ProfileItem> CREATOR = new ProfileItemCreator();
    private final List<Detail2> details;
    private final Title title;

    public ProfileItem(List<Detail2> list, Title title) {
        super();
        this.details = list;
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Detail2> details = this.details;
        // A null list is written as a lone 0 so the reader can tell null from an empty list. The
        // reader treats any nonzero int here as "list present" and then reads a count, so
        // writeListHeader's output must match that layout.
        if (details == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = l6.ParcelHelper.writeListHeader(out, 1, details);
            while (iterator.hasNext()) {
                ((Detail2) iterator.next()).writeToParcel(out, flags);
            }
        }
        Title title = this.title;
        if (title == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            title.writeToParcel(out, flags);
        }
    }

    public final List<Detail2> getDetails() {
        return this.details;
    }

    public final Title getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileItem)) {
            return false;
        }
        ProfileItem profileItem = (ProfileItem) other;
        if (!Intrinsics.areEqual(this.details, profileItem.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, profileItem.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Detail2> details = this.details;
        // Example: with details null and a title hashing to 7, the result is 0 * 31 + 7 = 7.
        int hashCode = (details == null ? 0 : details.hashCode()) * 31;
        Title title = this.title;
        return hashCode + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Item(details=" + this.details + ", title=" + this.title + ')';
    }


    public static final class ProfileItemCreator implements Parcelable.Creator<ProfileItem> {
        @Override
        public final ProfileItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<Detail2> arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                // A count of 0 skips the loop and yields an empty, non-null list, which stays
                // distinct from the null that a 0 flag produces.
                arrayList = new ArrayList<>(size);
                // each step reads one element into the list and returns the next index
                for (int i = 0; i != size; i = l6.ParcelHelper.readListItem(Detail2.CREATOR, parcel, arrayList, i, 1)) {
                }
            }
            return new ProfileItem(arrayList, parcel.readInt() == 0 ? null : Title.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final ProfileItem[] newArray(int size) {
            return new ProfileItem[size];
        }
    }
}
