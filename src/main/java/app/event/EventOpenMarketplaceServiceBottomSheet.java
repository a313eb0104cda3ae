/*
 * Event holding an int invId for the marketplace bottom sheet. equals compares only that id and
 * hashCode returns it as is, so two events with the same invId are interchangeable in hashed
 * collections.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

public final class EventOpenMarketplaceServiceBottomSheet {
    public final int invId;

    public EventOpenMarketplaceServiceBottomSheet(int i) {
        this.invId = i;
    }

    @Override
    public String toString() {
        return f_2.l(new StringBuilder("EventOpenMarketplaceServiceBottomSheet(invId="), this.invId, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventOpenMarketplaceServiceBottomSheet)) return false;
        EventOpenMarketplaceServiceBottomSheet eventOpenMarketplaceServiceBottomSheet = (EventOpenMarketplaceServiceBottomSheet) obj;
        if (this.invId != eventOpenMarketplaceServiceBottomSheet.invId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.invId;
    }
}
