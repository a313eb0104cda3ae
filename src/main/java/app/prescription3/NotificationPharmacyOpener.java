/*
 * Opens PharmacyBookingActivity from the flow's activity when invoked as a no-argument Kotlin
 * function, passing the notification's prescription id under the "prescription_id" extra.
 * PrescriptionFlow hands it to the PIN request made after the notification dialog is confirmed.
 */
package app.prescription3;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.NotificationData;
import vn.fenmelio.velsaren.view.pharmacy.v2.PharmacyBookingActivity;

final class NotificationPharmacyOpener extends Lambda implements Function0 {
    final PrescriptionFlow flow;

    final NotificationData notificationData;

    @Override
    public Object invoke() {
        openPharmacyBooking();
        return Unit.INSTANCE;
    }

    public NotificationPharmacyOpener(PrescriptionFlow flow, NotificationData notificationData) {
        super(0);
        this.flow = flow;
        this.notificationData = notificationData;
    }

    public final void openPharmacyBooking() {
        Intent booking = new Intent(this.flow.getActivity(), PharmacyBookingActivity.class);
        // The id is the nullable Integer as read; no 0 default is applied here, unlike in
        // showNotificationPrescription.
        booking.putExtra("prescription_id", this.notificationData.getPrescriptionId());
        this.flow.getActivity().startActivity(booking);
    }
}
