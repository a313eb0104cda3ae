/*
 * Opens PharmacyBookingActivity with the NewPrescription's id under the "prescription_id" extra
 * when invoked as a no-argument Kotlin function. PrescriptionFlow passes it to the PIN request
 * made after the dialog for a directly received prescription is confirmed.
 */
package app.prescription3;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.NewPrescription;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity;

final class PrescriptionPharmacyOpener extends Lambda implements Function0 {
    final PrescriptionFlow flow;

    final NewPrescription prescription;

    @Override
    public Object invoke() {
        openPharmacyBooking();
        return Unit.INSTANCE;
    }

    public PrescriptionPharmacyOpener(PrescriptionFlow flow, NewPrescription prescription) {
        super(0);
        this.flow = flow;
        this.prescription = prescription;
    }

    public final void openPharmacyBooking() {
        Intent booking = new Intent(this.flow.getActivity(), PharmacyBookingActivity.class);
        // The extra key matches the one NotificationPharmacyOpener uses, so the booking screen
        // gets the id the same way from either path.
        booking.putExtra("prescription_id", this.prescription.getPrescriptionId());
        this.flow.getActivity().startActivity(booking);
    }
}
