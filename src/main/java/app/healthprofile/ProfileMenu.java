/*
 * Parcelable value that holds a nullable list of ProfileItem sections and a nullable menu code.
 * Each item is written with ProfileItem's own writeToParcel and read back through
 * ProfileItem.CREATOR, so a menu round-trips together with its whole nested tree. ProfileViewModel
 * searches these items to find each health section by its title code.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenu implements Parcelable {

    public static final Parcelable.Creator<ProfileMenu> CREATOR = new ProfileMenuCreator();
    private final List<ProfileItem> items;
    private final String menuCode;

    public ProfileMenu(List<ProfileItem> list, String str) {
        super();
        this.items = list;
        this.menuCode = str;
    }

    @Override
    public String toString() {
        return com.google.android.material.datepicker.f_2.m(new StringBuilder("Menu(items=").append(this.items)
                .append(", menuCode="), this.menuCode, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<ProfileItem> items = this.items;
        // A 0 flag marks a null list; the creator checks this flag before it reads any count or
        // items.
        if (items == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = l6.ParcelHelper.writeListHeader(out, 1, items);
            while (iterator.hasNext()) {
                ((ProfileItem) iterator.next()).writeToParcel(out, flags);
            }
        }
        // The code is written after every item, so the creator must read it only after the item
        // loop; Parcel.writeString accepts null and readString returns it as null.
        out.writeString(this.menuCode);
    }

    public final List<ProfileItem> getItems() {
        return this.items;
    }

    public final String getMenuCode() {
        return this.menuCode;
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
        if (!(other instanceof ProfileMenu)) {
            return false;
        }
        ProfileMenu profileMenu = (ProfileMenu) other;
        if (!Intrinsics.areEqual(this.items, profileMenu.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuCode, profileMenu.menuCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ProfileItem> items = this.items;
        // Example: with items null and a menu code hashing to 3, the result is 0 * 31 + 3 = 3.
        // equals compares the same two fields null-safely, which keeps it consistent with this
        // hash.
        int hashCode = (items == null ? 0 : items.hashCode()) * 31;
        String str = this.menuCode;
        return hashCode + (str != null ? str.hashCode() : 0);
    }


    public static final class ProfileMenuCreator implements Parcelable.Creator<ProfileMenu> {
        @Override
        public final ProfileMenu createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<ProfileItem> arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                // The capacity is the count just read; a count of 0 gives an empty, non-null list.
                arrayList = new ArrayList<>(size);
                // each step reads one element into the list and returns the next index
                for (int i = 0; i != size; i = l6.ParcelHelper.readListItem(ProfileItem.CREATOR, parcel, arrayList, i, 1)) {
                }
            }
            String menuCode = parcel.readString();
            return new ProfileMenu(arrayList, menuCode);
        }

        @Override
        public final ProfileMenu[] newArray(int size) {
            return new ProfileMenu[size];
        }
    }

    /** getMenuCode, under the name HistoryAllergiesFragment uses. */
    public final String getCode() {
        return getMenuCode();
    }
}
