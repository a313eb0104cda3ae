/*
 * Immutable Parcelable value for one selectable package: name, flat price text, service id,
 * price-type enum and price-range text. writeToParcel and PackageItemCreator.createFromParcel must
 * agree on field order: two strings, an int, the enum's name, then a string. equals and hashCode
 * cover all five fields, and PackagePriceAdapter's diff callback depends on this to tell when a
 * row's content has changed.
 */
package app.welsarel;

import android.os.Parcel;
import android.os.Parcelable;

import app.sheets.ChangePackageSheet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PackageItem
        implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    @NotNull
    public static final android.os.Parcelable.Creator<PackageItem> CREATOR = new PackageItemCreator();

    @NotNull
    private final String namePackage;

    @NotNull
    private final String priceDisplay;
    private final int serviceId;

    @NotNull
    private final ChangePackageSheet.ListStyle servicePriceTypeCode;

    @NotNull
    private final String salePriceRangeDisplay;

    public static final class PackageItemCreator
            implements Parcelable.Creator<PackageItem> {
        @NotNull
        public final PackageItem createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the order writeToParcel writes, so reordering either side shifts
            // every later field. valueOf throws IllegalArgumentException for a string that is not
            // a constant name. A null string read here fails the constructor's not-null checks.
            return new PackageItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    ChangePackageSheet.ListStyle.valueOf(parcel.readString()),
                    parcel.readString()
            );
        }

        @NotNull
        public final PackageItem[] newArray(int size) {
            // Parcel uses this for typed arrays; the slots start out null.
            return new PackageItem[size];
        }
    }

    public PackageItem(
            @NotNull String namePackage,
            @NotNull String priceDisplay,
            int serviceId,
            @NotNull ChangePackageSheet.ListStyle servicePriceTypeCode,
            @NotNull String salePriceRangeDisplay
    ) {
        Intrinsics.checkNotNullParameter(namePackage, "namePackage");
        Intrinsics.checkNotNullParameter(priceDisplay, "priceDisplay");
        Intrinsics.checkNotNullParameter(servicePriceTypeCode, "servicePriceTypeCode");
        Intrinsics.checkNotNullParameter(salePriceRangeDisplay, "salePriceRangeDisplay");
        this.namePackage = namePackage;
        this.priceDisplay = priceDisplay;
        this.serviceId = serviceId;
        this.servicePriceTypeCode = servicePriceTypeCode;
        this.salePriceRangeDisplay = salePriceRangeDisplay;
    }

    @NotNull
    public final String getNamePackage() {
        return namePackage;
    }

    @NotNull
    public final String getPriceDisplay() {
        return priceDisplay;
    }

    public final int getServiceId() {
        return serviceId;
    }

    @NotNull
    public final String getSalePriceRange() {
        return salePriceRangeDisplay;
    }
    @NotNull
    public final ChangePackageSheet.ListStyle getServicePriceTypeCode() {
        return servicePriceTypeCode;
    }

    public final int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    public final void writeToParcel(
            @NotNull Parcel out,
            int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.namePackage);
        out.writeString(this.priceDisplay);
        out.writeInt(this.serviceId);
        // The enum is stored by name, not by ordinal. Reordering the constants keeps parcels
        // readable, but renaming one makes valueOf fail on read.
        out.writeString(this.servicePriceTypeCode.name());
        out.writeString(this.salePriceRangeDisplay);
    }

    public int hashCode() {
        int result = this.namePackage.hashCode();
        // Fields are folded left to right as result * 31 + next, in the same order equals checks
        // them. Int overflow just wraps around.
        result = (result * 31 + this.priceDisplay.hashCode()) * 31 + this.serviceId;
        // Enum hashCode is the identity hash, so these values can differ from one process run to
        // the next. They are only useful for in-memory collections.
        result = (result * 31 + this.servicePriceTypeCode.hashCode()) * 31 + this.salePriceRangeDisplay.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        // The label printed here is not the class name, so logs show this text rather than
        // PackageItem.
        return "ItemViewChangePackageHealthCare(namePackage=" + this.namePackage
                + ", priceDisplay=" + this.priceDisplay
                + ", serviceId=" + this.serviceId
                + ", servicePriceTypeCode=" + this.servicePriceTypeCode
                + ", salePriceRangeDisplay=" + this.salePriceRangeDisplay
                + ')';
    }

    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Anything that is not a PackageItem, including
        // null, is unequal. Otherwise the fields are compared one by one, stopping at the first
        // difference.
        if (this != other) {
            if (!(other instanceof PackageItem)) {
                return false;
            } else {
                PackageItem viewSelectedPackage = (PackageItem)other;
                if (!Intrinsics.areEqual(this.namePackage, viewSelectedPackage.namePackage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.priceDisplay, viewSelectedPackage.priceDisplay)) {
                    return false;
                } else if (this.serviceId != viewSelectedPackage.serviceId) {
                    return false;
                } else if (this.servicePriceTypeCode != viewSelectedPackage.servicePriceTypeCode) {
                    return false;
                } else if (!Intrinsics.areEqual(this.salePriceRangeDisplay, viewSelectedPackage.salePriceRangeDisplay)) { // Compare price ranges
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }
}
