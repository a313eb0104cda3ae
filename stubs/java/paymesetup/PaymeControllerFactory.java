// Stands in for the PayMe wallet SDK's set-up (not served by any registry): builds the controller
// stand-in for the merchant keys the backend gave.
package paymesetup;

import android.content.Context;

import app.clipboard.PaymeController;
import vn.fenmelio.velsaren.payment.model.PaymeInfo;

public final class PaymeControllerFactory {
    private PaymeControllerFactory() {
    }

    public static PaymeController create(PaymeInfo info, Context context) {
        return new PaymeController(info, context);
    }
}
