/*
 * Carries an enterprise case's target screen, screen id, optional warning popup and a free-use
 * flag between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order: the screen enum name, the screen id, a presence int
 * followed by PopupWarning's own fields, then the flag as an int.
 */
package vn.fenmelio.velsaren.model.private_client;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

/**
 * Parcelable bundle of the screen and warning data for an enterprise case. canUseBriveVelFree
 * is the only mutable field, so it can change after the object is passed.
 */
public final class DataCaseEnterprise implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public and named CREATOR.
     */
    public static final Parcelable.Creator<DataCaseEnterprise> CREATOR = new Creator();
    private boolean canUseBriveVelFree;
    private final PopupWarning popupWarning;
    private final ServiceScreen screenName;
    private final int serviceScreenId;

    public static final class Creator implements Parcelable.Creator<DataCaseEnterprise> {
        @Override
        public final DataCaseEnterprise createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Enum valueOf throws if the string matches no ServiceScreen constant, so renaming a
            // constant breaks reading parcels written with the old name.
            ServiceScreen screenName = ServiceScreen.valueOf(parcel.readString());
            int serviceScreenId = parcel.readInt();
            // Java evaluates arguments left to right, so the presence int and any PopupWarning
            // fields are read before the flag int, matching the write order.
            return new DataCaseEnterprise(screenName, serviceScreenId, parcel.readInt() == 0 ? null : PopupWarning.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
        }

        @Override
        public final DataCaseEnterprise[] newArray(int i) {
            return new DataCaseEnterprise[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataCaseEnterprise(ServiceScreen screenName, int serviceScreenId, PopupWarning popupWarning, boolean canUseBriveVelFree) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName = screenName;
        this.serviceScreenId = serviceScreenId;
        this.popupWarning = popupWarning;
        this.canUseBriveVelFree = canUseBriveVelFree;
    }

    // Default-argument constructor: bit 8 of the mask means canUseBriveVelFree defaults to true.
    public DataCaseEnterprise(ServiceScreen screenName, int serviceScreenId, PopupWarning popupWarning, boolean canUseBriveVelFree, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 stores true whatever value is passed, and mask 0 keeps the passed value;
        // other bits and the marker are ignored.
        this(screenName, serviceScreenId, popupWarning, (mask & 8) != 0 ? true : canUseBriveVelFree);
    }

    public final boolean getCanUseBriveVelFree() {
        return this.canUseBriveVelFree;
    }

    public final PopupWarning getPopupWarning() {
        return this.popupWarning;
    }

    public final ServiceScreen getScreenName() {
        return this.screenName;
    }

    public final int getServiceScreenId() {
        return this.serviceScreenId;
    }

    /**
     * The new value is what the next writeToParcel sends.
     */
    public final void setCanUseBriveVelFree(boolean canUseBriveVelFree) {
        this.canUseBriveVelFree = canUseBriveVelFree;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.screenName.name());
        out.writeInt(this.serviceScreenId);
        PopupWarning popupWarning = this.popupWarning;
        if (popupWarning == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            popupWarning.writeToParcel(out, flags);
        }
        out.writeInt(this.canUseBriveVelFree ? 1 : 0);
    }
}
