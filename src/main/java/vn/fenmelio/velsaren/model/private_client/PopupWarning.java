/*
 * Parcelable pair of a warning title and description, both optional: the constructor checks
 * neither, and Parcel's writeString and readString carry null through.
 */
package vn.fenmelio.velsaren.model.private_client;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PopupWarning implements Parcelable {
    /**
     * Android finds this public static CREATOR to rebuild instances, and DataCaseEnterprise calls
     * it directly for its nested warning.
     */
    public static final Parcelable.Creator<PopupWarning> CREATOR = new Creator();
    private final String description;
    private final String title;

    public static final class Creator implements Parcelable.Creator<PopupWarning> {
        @Override
        public final PopupWarning createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the title then the description, the same order writeToParcel writes them;
            // swapping either side would exchange the two texts.
            return new PopupWarning(parcel.readString(), parcel.readString());
        }

        @Override
        public final PopupWarning[] newArray(int i) {
            return new PopupWarning[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PopupWarning(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.description);
    }
}
