/*
 * Parcelable container pairing an optional Title with an optional list of Value entries, plus an
 * Integer columnLayout and a styleControlEnum string. Each nullable field goes into the Parcel
 * behind an int marker, 0 for absent and 1 for present, and the creator reads those markers in the
 * same order to rebuild nulls. Nested Title and Value objects go through their own writeToParcel
 * and CREATOR, so a change in either class's field order also changes this layout.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import l6.ParcelHelper;

public final class TitleValue implements Parcelable {

    private final Integer columnLayout;

    public static final Parcelable.Creator<TitleValue> CREATOR = new TitleValueCreator();

    public static final class TitleValueCreator implements Parcelable.Creator<TitleValue> {
        @Override // android.os.Parcelable.Creator
        public final TitleValue createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Title title;
            // Marker 0 means columnLayout was null; otherwise the next int is the value.
            Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String readString = parcel.readString();
            // title2 starts null but is set to title in both branches below, so the decoded title
            // is kept whether or not values is present.
            Title title2 = null;
            if (parcel.readInt() == 0) {
                title = null;
            } else {
                title = Title.CREATOR.createFromParcel(parcel);
            }
            // A zero marker restores values as null. A present but empty list reads a count of 0,
            // skips the loop and stays an empty ArrayList, so null and empty come back as
            // different results.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                int i = 0;
                // The loop ends only when the index returned by addFromParcel equals the count, so
                // each call must move the index forward until it reaches exactly readInt.
                while (i != readInt) {
                    i = ParcelHelper.addFromParcel(Value.CREATOR, parcel, arrayList2, i, 1);
                }
                title2 = title;
                arrayList = arrayList2;
            } else {
                title2 = title;
                arrayList = null;
            }
            return new TitleValue(valueOf, readString, title2, arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final TitleValue[] newArray(int i) {
            return new TitleValue[i];
        }
    }

    private final String styleControlEnum;

    private final Title title;

    private final List<Value> values;

    public TitleValue(Integer num, String str, Title title, List<Value> list) {
        this.columnLayout = num;
        this.styleControlEnum = str;
        this.title = title;
        this.values = list;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleValue)) {
            return false;
        }
        TitleValue titleValue = (TitleValue) obj;
        // values is compared with List.equals, so element order and each Value's equals matter.
        // Changing a mutable field of a contained Value changes both this result and hashCode.
        if (!Objects.equals(this.columnLayout, titleValue.columnLayout) || !Objects.equals(this.styleControlEnum, titleValue.styleControlEnum) || !Objects.equals(this.title, titleValue.title) || !Objects.equals(this.values, titleValue.values)) {
            return false;
        }
        return true;
    }

    public final List<Value> getValues() {
        return this.values;
    }

    public int hashCode() {
        Integer num = this.columnLayout;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.styleControlEnum;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Title title = this.title;
        int hashCode3 = (hashCode2 + (title == null ? 0 : title.hashCode())) * 31;
        List<Value> list = this.values;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "TitleValue(columnLayout=" + this.columnLayout + ", styleControlEnum=" + this.styleControlEnum + ", title=" + this.title + ", values=" + this.values + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        if (this.columnLayout == null) {
            out.writeInt(0);
        } else {
            // The creator expects a 1 here, followed by the integer.
            ParcelHelper.writeMarkedInt(out, 1, this.columnLayout);
        }
        out.writeString(this.styleControlEnum);
        Title title = this.title;
        if (title == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            title.writeToParcel(out, i);
        }
        List<Value> list = this.values;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // The creator then reads a 1, the list size, and that many Value records. So
        // writeMarkedList must emit the marker and the size before the loop writes each entry.
        Iterator iterator = ParcelHelper.writeMarkedList(out, 1, list);
        while (iterator.hasNext()) {
            ((Value) iterator.next()).writeToParcel(out, i);
        }
    }
}
