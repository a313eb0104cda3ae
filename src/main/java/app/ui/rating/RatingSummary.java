/*
 * Holds a rating summary, an average, three totals stored as doubles and an optional list of
 * RatingItem, and carries it between Android components as a Parcelable. The list may be null, and
 * the parcel format keeps null apart from a present list with a leading flag int. equals and
 * hashCode cover all five fields, and the list's element order matters for both.
 */
package app.ui.rating;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.material.datepicker.f_2;

import l6.ParcelHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RatingSummary implements Parcelable {
    
    public static final Parcelable.Creator<RatingSummary> CREATOR = new RatingSummaryCreator();
    
    private final float avgRating;
    private final double totalRows;
    private final double totalRating5;
    private final double totalRating4;
    /**
     * May be null; writeToParcel and createFromParcel both handle that case explicitly.
     */
    private final List<RatingItem> items;
    
    public RatingSummary(float avgRating, double totalRows, double totalRating5, double totalRating4, List<RatingItem> items) {
        this.avgRating = avgRating;
        this.totalRows = totalRows;
        this.totalRating5 = totalRating5;
        this.totalRating4 = totalRating4;
        this.items = items;
    }
    
    @Override
    public String toString() {
        // The printed label is RatingAndCommentServices, not the class name.
        StringBuilder sb = new StringBuilder().append("RatingAndCommentServices(avgRating=")
                .append(avgRating)
                .append(", totalRows=")
                .append(totalRows)
                .append(", totalRating5=")
                .append(totalRating5)
                .append(", totalRating4=")
                .append(totalRating4)
                .append(", items=");
        return f_2.o(sb, items, ')');
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeFloat(avgRating);
        parcel.writeDouble(totalRows);
        parcel.writeDouble(totalRating5);
        parcel.writeDouble(totalRating4);
        final List<RatingItem> items = this.items;
        // A null list is written as a single 0 int; createFromParcel reads that flag first and
        // returns a null list for it.
        if (items == null) {
            parcel.writeInt(0);
        } else {
            // createFromParcel expects a nonzero flag int and an item count before the items, so
            // the header written here must keep that layout; with it, an empty list reads back as
            // an empty list rather than null.
            for (Iterator iterator = ParcelHelper.writeListHeader(parcel, 1, items);
                    iterator.hasNext(); ) {
                final RatingItem obj = (RatingItem) iterator.next();
                obj.writeToParcel(parcel, flags);
            }
        }
    }
    
    public final float getAvgRating() {
        return avgRating;
    }
    
    public final List<RatingItem> getItems() {
        return items;
    }
    
    public final double getTotalRating4() {
        return totalRating4;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RatingSummary))
            return false;
        final RatingSummary other = (RatingSummary) o;
        // Float.compare and Double.compare make NaN equal to itself and 0.0 differ from -0.0,
        // matching the bit-based hash.
        if (Float.compare(avgRating, other.avgRating) != 0)
            return false;
        if (Double.compare(totalRows, other.totalRows) != 0)
            return false;
        if (Double.compare(totalRating5, other.totalRating5) != 0)
            return false;
        if (Double.compare(totalRating4, other.totalRating4) != 0)
            return false;
        // Lists are equal only when they hold equal items in the same order; two null lists are
        // equal.
        if (!Intrinsics.areEqual(items, other.items))
            return false;
        return true;
    }
    
    public final double getTotalRating5() {
        return totalRating5;
    }
    
    public final double getTotalRows() {
        return totalRows;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, with 31 as the multiplier and each double
        // folded to an int by XORing its high and low 32 bits.
        int result = Float.floatToIntBits(avgRating);
        result = result * 31;
        long bits = Double.doubleToLongBits(totalRows);
        result = result + (int) (bits ^ bits >>> 32);
        result = result * 31;
        bits = Double.doubleToLongBits(totalRating5);
        result = result + (int) (bits ^ bits >>> 32);
        result = result * 31;
        bits = Double.doubleToLongBits(totalRating4);
        result = result + (int) (bits ^ bits >>> 32);
        result = result * 31;
        final List<RatingItem> items = this.items;
        // The list hash combines its items' hashes, which include an enum identity hash, so the
        // result is not stable across processes.
        final int itemsHash = items == null ? 0 : items.hashCode();
        result = result + itemsHash;
        return result;
    }
    
    public static final class RatingSummaryCreator implements Parcelable.Creator<RatingSummary> {
        
        @Override
        public final RatingSummary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final float avgRating = parcel.readFloat();
            final double totalRows = parcel.readDouble();
            final double totalRating5 = parcel.readDouble();
            final double totalRating4 = parcel.readDouble();
            final List<RatingItem> items;
            // The flag written by writeToParcel: 0 means the list was null.
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                final int count = parcel.readInt();
                // count sizes the list up front; a negative value makes the ArrayList constructor
                // throw IllegalArgumentException.
                items = new ArrayList<>(count);
                // The loop advances only through the index readListItem returns and stops when it
                // equals count exactly, so each call must return the next index.
                for (int i = 0; i != count; i = ParcelHelper.readListItem(RatingItem.CREATOR, parcel, items, i, 1))
                    ;
            }
            return new RatingSummary(avgRating, totalRows, totalRating5, totalRating4, items);
        }
        
        @Override
        public final RatingSummary[] newArray(int i) {
            return new RatingSummary[i];
        }
    }
}
