/*
 * Event holding a boolean flag and an int order request id; two events are equal only when both
 * fields match.
 */
package app.event;

public final class EventTranferRetail {
    public final boolean isOpenActivityHistory;
    public final int orderRequestId;

    public EventTranferRetail(boolean isOpenActivityHistory, int orderRequestId) {
        this.isOpenActivityHistory = isOpenActivityHistory;
        this.orderRequestId = orderRequestId;
    }

    @Override
    public final String toString() {
        return "EventTranferRetail(isOpenActivityHistory="
                + this.isOpenActivityHistory
                + ", orderRequestId="
                + this.orderRequestId
                + ')';
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        else if (!(object instanceof EventTranferRetail)) {
            return false;
        }
        else {
            EventTranferRetail other = (EventTranferRetail) object;
            if (this.isOpenActivityHistory != other.isOpenActivityHistory) {
                return false;
            }
            else if (this.orderRequestId != other.orderRequestId) {
                return false;
            }
            else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The flag maps to 1 or 0 before folding; for example true with id 5 gives 1 times 31 plus
        // 5, which is 36, and false with id 36 also gives 36, so hashes can collide while equals
        // still separates them.
        int flag = this.isOpenActivityHistory ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        return flag * 31 + this.orderRequestId;
    }
}
