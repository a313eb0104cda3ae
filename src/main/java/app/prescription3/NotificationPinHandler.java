/*
 * Handles the int result of the PIN request started from a confirmed notification dialog. A result
 * of 1 shows a toast and puts the same dialog, which was dismissed before the request, back on
 * screen.
 */
package app.prescription3;

import app.attrs.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.ai.R;

final class NotificationPinHandler extends Lambda implements Function1 {
    final PrescriptionFlow flow;

    final NewPrescriptionDialog dialog;

    @Override
    public Object invoke(Object p1) {
        // Any boxed Number is accepted and truncated by intValue.
        invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public NotificationPinHandler(PrescriptionFlow flow, NewPrescriptionDialog dialog) {
        super(1);
        this.flow = flow;
        this.dialog = dialog;
    }

    public final void invoke(int result) {
        if (result == 1) {
            ToastUtils.showToast(this.flow.getActivity(), this.flow.getActivity().getString(R.string.tv_chung_toi_khong_xac_thuc_duoc_pin_cua_ban), 0, 6);
            dialog.show(flow.getActivity().getSupportFragmentManager(), (String) null);
        }
    }
}
