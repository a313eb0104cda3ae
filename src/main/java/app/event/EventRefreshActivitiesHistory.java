/*
 * Field-less event: every instance equals every other and hashes to 1, and toString always reports
 * reload=true.
 */
package app.event;

public final class EventRefreshActivitiesHistory {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EventRefreshActivitiesHistory;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "EventRefreshActivitiesHistory(reload=true)";
    }
}
