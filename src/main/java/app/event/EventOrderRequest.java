/*
 * Event holding an orderRequestId. Equality compares only that id.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

public final class EventOrderRequest {
    public final int orderRequestId;

    public EventOrderRequest(int i) {
        this.orderRequestId = i;
    }

    @Override
    public String toString() {
        return f_2.l(new StringBuilder("EventOrderRequest(isSuccess=true, orderRequestId="), this.orderRequestId, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventOrderRequest)) return false;
        EventOrderRequest eventOrderRequest = (EventOrderRequest) obj;
        if (this.orderRequestId != eventOrderRequest.orderRequestId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Offsets the id by 31, so id 5 gives 36. Equal events still share a hash because the id
        // is the only input.
        int result = 31 + this.orderRequestId;
        return result;
    }
}
