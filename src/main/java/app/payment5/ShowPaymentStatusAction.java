/*
 * A click handler for a payment-method row that shows a warning dialog with the method's status.
 * It uses the row's group and item indices, set when BuildPaymentItemsAction builds the rows, to
 * find the method in the same group list. It then reads the method's paymeStatus and swaps known
 * status keys for localized text. The dialog is shown on the activity's fragment manager, with a
 * null first argument and the message as the second.
 */
package app.payment5;

import java.util.List;

import app.ui.dialog.PaymeWarningDialog;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity;
import vn.fenmelio.velsaren.payment.model.GroupPaymentMethod;
import vn.fenmelio.velsaren.payment.model.ItemViewInfoPaymentMethod;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowPaymentStatusAction extends Lambda implements Function1 {
    public final List items;
    public final String serviceType;
    public final MethodPaymentAvailableActivity activity;

    @Override
    public final Object invoke(Object value) {
        ItemViewInfoPaymentMethod item = (ItemViewInfoPaymentMethod) value;
        // Both indices must be in range for the list the rows were built from; a list that has
        // changed since then can throw IndexOutOfBoundsException.
        String paymeStatus = ((GroupPaymentMethod) this.items.get(item.getGroupIndex())).getPaymentMethods().get(item.getItemIndex()).paymeStatus();
        int hashCode = paymeStatus.hashCode();
        MethodPaymentAvailableActivity activity = this.activity;
        // Each branch tests the hash first and then confirms with equals, so only an exact status
        // key is replaced. Any other status, including one with a colliding hash, is shown as the
        // raw string.
        if (hashCode != -478553690) {
            if (hashCode != 829846602) {
                if (hashCode == 1091529310 && paymeStatus.equals("isDisable")) {
                    // For the disabled key the message depends on the service type:
                    // MKOrderCallInstant gets txt_pay_service_before, and every other type,
                    // including null, gets payment_methods_not_available.
                    if (Intrinsics.areEqual(this.serviceType, "MKOrderCallInstant")) {
                        paymeStatus = activity.getString(R.string.txt_pay_service_before);
                    } else {
                        paymeStatus = activity.getString(R.string.payment_methods_not_available);
                    }
                }
            } else if (paymeStatus.equals("payme_not_kyc")) {
                paymeStatus = activity.getString(R.string.tv_chua_dinh_danh_vi);
            }
        } else if (paymeStatus.equals("payme_not_activated")) {
            paymeStatus = activity.getString(R.string.tv_chua_kich_hoat_vi);
        }
        PaymeWarningDialog.factory.newInstance(null, paymeStatus).show(activity.getSupportFragmentManager(), null);
        return Unit.INSTANCE;
    }

    public ShowPaymentStatusAction(List list, String str, MethodPaymentAvailableActivity methodPaymentAvailableActivity) {
        super(1);
        this.items = list;
        this.serviceType = str;
        this.activity = methodPaymentAvailableActivity;
    }
}
