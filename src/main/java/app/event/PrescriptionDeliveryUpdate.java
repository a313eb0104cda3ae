/*
 * Event wrapping a DetailPrescription. The Kotlin null check in the constructor throws on null, so
 * equals and hashCode can always delegate to detail.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription;

public final class PrescriptionDeliveryUpdate {
    public final DetailPrescription detail;

    public PrescriptionDeliveryUpdate(DetailPrescription detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PrescriptionDeliveryUpdate)) return false;
        PrescriptionDeliveryUpdate that = (PrescriptionDeliveryUpdate) obj;
        // Intrinsics.areEqual falls back to DetailPrescription's equals, so events match when
        // their details do.
        return Intrinsics.areEqual(this.detail, that.detail);
    }

    @Override
    public int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public String toString() {
        return "PrescriptionDeliveryUpdate(detail=" + this.detail + ")";
    }
}
