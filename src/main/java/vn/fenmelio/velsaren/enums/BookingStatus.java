/*
 * Holds no members; the static block makes one instance when the class loads.
 */
package vn.fenmelio.velsaren.enums;

public final class BookingStatus {
    static {
        new BookingStatus();
    }

    private BookingStatus() {
    }
}
