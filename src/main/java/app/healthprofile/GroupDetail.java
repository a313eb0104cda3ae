/*
 * Describes a group heading with an optional bold flag, a style string and a title, and sends them
 * through an Android Parcel. writeToParcel stores the three-state bold flag as one or two ints,
 * then both strings. GroupDetailCreator reads them back in that same order.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class GroupDetail implements Parcelable {

    public static final Parcelable.Creator<GroupDetail> CREATOR = new GroupDetail.GroupDetailCreator();

    private final Boolean bold;
    private final String style;
    private final String title;

    public static final class GroupDetailCreator implements Parcelable.Creator<GroupDetail> {
        @Override
        public GroupDetail createFromParcel(Parcel parcel) {
            // A leading 0 means bold was null and no second int follows. Otherwise the next int
            // holds the flag, where any nonzero value means true.
            int firstByte = parcel.readInt();
            Boolean bold;
            if (firstByte == 0) {
                bold = null;
            } else {
                int secondByte = parcel.readInt();
                bold = (secondByte != 0);
            }

            String style = parcel.readString();
            String title = parcel.readString();

            return new GroupDetail(bold, style, title);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    }

    public GroupDetail(Boolean bold, String style, String title) {
        this.bold = bold;
        this.style = style;
        this.title = title;
    }

    @Override
    public String toString() {
        return "GroupDetail(bold=" + this.bold + ", style=" + this.style + ", title=" + this.title + ")";
    }

    @Override
    public int hashCode() {
        Boolean bold = this.bold;
        // Mixes the fields in the order bold, style, title with factor 31, counting null as 0.
        int result = (bold == null ? 0 : bold.hashCode()) * 31;
        String style = this.style;
        result = (result + (style == null ? 0 : style.hashCode())) * 31;
        String title = this.title;
        return result + (title == null ? 0 : title.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupDetail)) {
            return false;
        } else {
            GroupDetail that = (GroupDetail)other;
            if (!Objects.equals(this.bold, that.bold)) {
                return false;
            } else if (!Objects.equals(this.style, that.style)) {
                return false;
            } else {
                return Objects.equals(this.title, that.title);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Boolean bold = this.bold;
        int boldFlag;
        // Three-state encoding: null writes a single 0, TRUE writes 1 then 1, and FALSE writes 1
        // then 0. The write after this block supplies the second int, or the lone 0 for null.
        if (bold == null) {
            boldFlag = 0;
        } else {
            dest.writeInt(1);
            boldFlag = bold ? 1 : 0;
        }

        dest.writeInt(boldFlag);
        // The strings go last, style before title. Either may be null, since Parcel.writeString
        // records a null marker.
        dest.writeString(this.style);
        dest.writeString(this.title);
    }
}
