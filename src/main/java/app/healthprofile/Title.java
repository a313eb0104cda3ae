/*
 * Immutable value holding a code, an optional bold flag, a style and a title, which Android can
 * pass between components through a Parcel. The creator rebuilds an instance by reading fields in
 * exactly the order writeToParcel writes them: pmcTypeCode, the bold flag, style, then title.
 * equals, hashCode and toString all cover the same four fields.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Title implements Parcelable {

    /**
     * TitleValue's creator also uses this to decode a nested Title from the same Parcel.
     */
    public static final Parcelable.Creator<Title> CREATOR = new TitleCreator();

    private final Boolean bold;

    private final String pmcTypeCode;

    private final String style;

    private final String title;

    public static final class TitleCreator implements Parcelable.Creator<Title> {
        @Override // android.os.Parcelable.Creator
        public final Title createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads run in writing order. The bold
            // flag takes two ints: a presence marker, then zero or nonzero for false or true.
            return new Title(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Title[] newArray(int i) {
            return new Title[i];
        }
    }

    public Title(String str, Boolean bool, String str2, String str3) {
        this.pmcTypeCode = str;
        this.bold = bool;
        this.style = str2;
        this.title = str3;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Title)) {
            return false;
        }
        Title title = (Title) obj;
        if (!Objects.equals(this.pmcTypeCode, title.pmcTypeCode) || !Objects.equals(this.bold, title.bold) || !Objects.equals(this.style, title.style) || !Objects.equals(this.title, title.title)) {
            return false;
        }
        return true;
    }

    public final String getPmcTypeCode() {
        return this.pmcTypeCode;
    }

    /**
     * Each field is added, then the sum is multiplied by 31, with null counting as 0. With only
     * bold=true set, (0+1231)*31 = 38161, and 38161*31 gives 1182991.
     */
    public int hashCode() {
        String str = this.pmcTypeCode;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.bold;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.style;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.title;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "Title(pmcTypeCode=" + this.pmcTypeCode + ", bold=" + this.bold + ", style=" + this.style + ", title=" + this.title + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.pmcTypeCode);
        Boolean bool = this.bold;
        // null is written as a single 0; otherwise a 1 marker precedes the value
        int i2 = 0;
        // i2 stays 0 for false as well, so false and absent both end in a 0 int, and only the
        // preceding marker tells them apart.
        if (bool == null) {
            i2 = 0;
        } else {
            out.writeInt(1);
            if (bool.booleanValue()) {
                i2 = 1;
            }
        }
        out.writeInt(i2);
        out.writeString(this.style);
        out.writeString(this.title);
    }
}
