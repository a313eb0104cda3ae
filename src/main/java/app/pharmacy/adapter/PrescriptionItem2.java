/*
 * Immutable record of one prescription row's customer name, doctor name and date text. It also
 * carries a flag that PrescriptionAdapter2 uses to mark its view-all entry.
 */
package app.pharmacy.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrescriptionItem2 {
    private final String customerName;
    private final String doctorName;
    private final String date;
    private final boolean highlighted;

    public PrescriptionItem2(String customerName, String doctorName, String date, boolean highlighted) {
        this.customerName = customerName;
        this.doctorName = doctorName;
        this.date = date;
        this.highlighted = highlighted;
    }

    // Kotlin default parameter equivalent
    public PrescriptionItem2(String customerName, String doctorName, String date, boolean highlighted, int flags, DefaultConstructorMarker marker) {
        // If flags has bit value 8 set (the fourth parameter), highlighted defaults to false; for
        // example, flags 8 with true still yields a non-highlighted item.
        this(customerName, doctorName, date, (flags & 8) != 0 ? false : highlighted);
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getDate() {
        return date;
    }

    public final String getDoctorName() {
        return doctorName;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }


}
