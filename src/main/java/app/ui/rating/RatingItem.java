/*
 * Holds one rating of a doctor service, filled from JSON by Gson and passed between Android
 * components as a Parcelable. equals and toString use all fourteen fields, and writeToParcel and
 * RatingItemCreator.createFromParcel must write and read them in the same order for a parcel to
 * round-trip. Only businessTypeCode and nextStepEnum are checked for null at construction; the
 * other reference fields may be null.
 */
package app.ui.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.android.material.datepicker.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a single doctor service rating item.
 */
public final class RatingItem implements Parcelable {
    
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel, so it
     * must stay public, static and typed to RatingItem.
     */
    public static final Parcelable.Creator<RatingItem> CREATOR = new RatingItemCreator();
    
    private final int ratingServiceId;
    private final double ratingValue;
    private final String ratingNote;
    private final String ratingDate;
    /**
     * Gson maps the JSON key ratingDateDisplay to this field; without the annotation it would look
     * for dateComment.
     */
    @SerializedName("ratingDateDisplay")
    private final String dateComment;
    /**
     * Filled from the JSON key customerName rather than clientName.
     */
    @SerializedName("customerName")
    private final String clientName;
    private final int customerId;
    private final int mkProductId;
    private final String mkProductName;
    private final boolean showButtonCanReOrder;
    private final int mkServiceInvId;
    private final String businessTypeCode;
    private final int supplierUserMappingId;
    /**
     * Never null once constructed: the constructor rejects null, and writeToParcel and hashCode
     * call methods on it without a check.
     */
    private final NextStepType nextStepEnum;
    
    public RatingItem(int ratingServiceId, double ratingValue, String ratingNote, String ratingDate, String dateComment, String clientName, int customerId, int mkProductId, String mkProductName, boolean showButtonCanReOrder, int mkServiceInvId, String businessTypeCode, int supplierUserMappingId, NextStepType nextStepEnum) {
        // Only these two parameters are checked, so null for either throws here, while the other
        // strings may be null.
        Intrinsics.checkNotNullParameter(businessTypeCode, "businessTypeCode");
        Intrinsics.checkNotNullParameter(nextStepEnum, "nextStepEnum");
        this.ratingServiceId = ratingServiceId;
        this.ratingValue = ratingValue;
        this.ratingNote = ratingNote;
        this.ratingDate = ratingDate;
        this.dateComment = dateComment;
        this.clientName = clientName;
        this.customerId = customerId;
        this.mkProductId = mkProductId;
        this.mkProductName = mkProductName;
        this.showButtonCanReOrder = showButtonCanReOrder;
        this.mkServiceInvId = mkServiceInvId;
        this.businessTypeCode = businessTypeCode;
        this.supplierUserMappingId = supplierUserMappingId;
        this.nextStepEnum = nextStepEnum;
    }
    
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme over the fields in declaration order, the same
        // fields equals compares, so equal items hash equally.
        int result = ratingServiceId * 31;
        // A double is folded into an int by XORing the high and low 32 bits of its bit pattern;
        // using the bits keeps this consistent with Double.compare in equals, e.g. 0.0 and -0.0
        // both hash apart and compare unequal.
        final long bits = Double.doubleToLongBits(ratingValue);
        result = (result + (int) (bits ^ bits >>> 32)) * 31 + (ratingNote == null ? 0 : ratingNote.hashCode());
        result = result * 31 + (ratingDate == null ? 0 : ratingDate.hashCode());
        result = result * 31 + (dateComment == null ? 0 : dateComment.hashCode());
        result = result * 31 + (clientName == null ? 0 : clientName.hashCode());
        result = (result * 31 + customerId) * 31 + mkProductId;
        result = result * 31 + (mkProductName == null ? 0 : mkProductName.hashCode());
        result = result * 31 + (showButtonCanReOrder ? 1 : 0);
        result = result * 31 + mkServiceInvId;
        result = (f_2.f(businessTypeCode, result * 31, 31) + supplierUserMappingId) * 31;
        // Enum hashCode is the identity hash, so this value can differ between processes even for
        // equal items and should not be persisted.
        return nextStepEnum.hashCode() + result;
    }
    
    
    public final String getClientName() {
        return clientName;
    }
    
    public final String getDateComment() {
        return dateComment;
    }
    
    public final int getMkProductId() {
        return mkProductId;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RatingItem))
            return false;
        final RatingItem other = (RatingItem) o;
        if (ratingServiceId != other.ratingServiceId)
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(ratingValue, other.ratingValue) != 0)
            return false;
        // areEqual is null-safe: two null notes are equal, while null and non-null are not.
        if (!Intrinsics.areEqual(ratingNote, other.ratingNote))
            return false;
        if (!Intrinsics.areEqual(ratingDate, other.ratingDate))
            return false;
        if (!Intrinsics.areEqual(dateComment, other.dateComment))
            return false;
        if (!Intrinsics.areEqual(clientName, other.clientName))
            return false;
        if (customerId != other.customerId)
            return false;
        if (mkProductId != other.mkProductId)
            return false;
        if (!Intrinsics.areEqual(mkProductName, other.mkProductName))
            return false;
        if (showButtonCanReOrder != other.showButtonCanReOrder)
            return false;
        if (mkServiceInvId != other.mkServiceInvId)
            return false;
        if (!Intrinsics.areEqual(businessTypeCode, other.businessTypeCode))
            return false;
        if (supplierUserMappingId != other.supplierUserMappingId)
            return false;
        if (nextStepEnum != other.nextStepEnum)
            return false;
        return true;
    }
    
    public final String getMkProductName() {
        return mkProductName;
    }
    
    public final NextStepType getNextStep() {
        return nextStepEnum;
    }
    
    public final String getRatingNote() {
        return ratingNote;
    }
    
    public final double getRatingValue() {
        return ratingValue;
    }
    
    @Override
    public String toString() {
        return new StringBuilder().append("RatingItem(ratingServiceId=")
                .append(ratingServiceId)
                .append(", ratingValue=")
                .append(ratingValue)
                .append(", ratingNote=")
                .append(ratingNote)
                .append(", ratingDate=")
                .append(ratingDate)
                .append(", dateComment=")
                .append(dateComment)
                .append(", clientName=")
                .append(clientName)
                .append(", customerId=")
                .append(customerId)
                .append(", mkProductId=")
                .append(mkProductId)
                .append(", mkProductName=")
                .append(mkProductName)
                .append(", showButtonCanReOrder=")
                .append(showButtonCanReOrder)
                .append(", mkServiceInvId=")
                .append(mkServiceInvId)
                .append(", businessTypeCode=")
                .append(businessTypeCode)
                .append(", supplierUserMappingId=")
                .append(supplierUserMappingId)
                .append(", nextStepEnum=")
                .append(nextStepEnum)
                .append(')').toString();
    }
    
    public final boolean isShowButtonCanReOrder() {
        return showButtonCanReOrder;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order is the read order in createFromParcel; adding, removing or reordering a
        // field must change both, or values land in the wrong fields.
        parcel.writeInt(ratingServiceId);
        parcel.writeDouble(ratingValue);
        // writeString accepts null and readString returns null for it, so nullable strings
        // round-trip as null.
        parcel.writeString(ratingNote);
        parcel.writeString(ratingDate);
        parcel.writeString(dateComment);
        parcel.writeString(clientName);
        parcel.writeInt(customerId);
        parcel.writeInt(mkProductId);
        parcel.writeString(mkProductName);
        // The boolean travels as an int, 1 or 0, and is read back with nonzero meaning true.
        parcel.writeInt(showButtonCanReOrder ? 1 : 0);
        parcel.writeInt(mkServiceInvId);
        parcel.writeString(businessTypeCode);
        parcel.writeInt(supplierUserMappingId);
        // The enum travels by constant name; renaming a constant makes valueOf on the reading side
        // throw IllegalArgumentException for a parcel written with the old name.
        final String stepName = nextStepEnum.name();
        parcel.writeString(stepName);
    }
    
    public final int getSupplierUserMappingId() {
        return supplierUserMappingId;
    }
    
    public static final class RatingItemCreator implements Parcelable.Creator<RatingItem> {
        
        @Override
        public final RatingItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            
            // Java evaluates constructor arguments left to right, so each read takes the next
            // value in writeToParcel's order; e.g. the first readInt after the four readString
            // calls yields customerId and the one after it mkProductId.
            return new RatingItem(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    NextStepType.valueOf(parcel.readString())
            );
        }
        
        @Override
        public final RatingItem[] newArray(int i) {
            return new RatingItem[i];
        }
    }
}
