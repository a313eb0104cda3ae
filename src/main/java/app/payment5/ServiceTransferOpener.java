/*
 * A listener given to the require-payment dialog; when openServiceTransfer is called, it starts
 * the service transfer screen from the stored activity.
 */
package app.payment5;

import android.content.Intent;

import app.payment2.RequirePaymentDialog;
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;
import vn.fenmelio.velsaren.view.doctor.mydoctor.ServiceTransferActivity;

public final class ServiceTransferOpener implements RequirePaymentDialog.Listener {
    public final MethodPaymentAvailableActivity activity;

    public ServiceTransferOpener(MethodPaymentAvailableActivity methodPaymentAvailableActivity) {
        this.activity = methodPaymentAvailableActivity;
    }

    public final void openServiceTransfer() {
        MethodPaymentAvailableActivity methodPaymentAvailableActivity = this.activity;
        // An explicit intent with the activity as context and no extras, so the target screen
        // opens without arguments.
        methodPaymentAvailableActivity.startActivity(new Intent(methodPaymentAvailableActivity, ServiceTransferActivity.class));
    }
}
