/*
 * Shows a non-cancelable, alert-styled dialog with an OK and a Close button, each routed through
 * DialogClickListener4 by an action code. Either button sets a static confirmed flag that every
 * instance shares, then dismisses the dialog. Only OK also runs the optional confirm action. The
 * flag stays true across instances until setConfirmed resets it, so callers can use isConfirmed to
 * tell whether a dialog was already answered.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.milatro.R;

public final class CallNotReachableDialog extends DialogFragment {
    public static final Factory Companion = new Factory(null);
    /**
     * Static, so one value is shared by all instances and outlives each dialog; inside this class
     * only setConfirmed can set it back to false.
     */
    private static boolean confirmed;
    /**
     * Optional callback that stays null until setConfirmAction is called; only the OK path runs
     * it.
     */
    private Function0 confirmAction;


    /**
     * OK path: sets confirmed, requests dismissal, then runs the callback if one is set, so the
     * callback already sees confirmed as true.
     */
    private static final void onConfirmClick$lambda$1(CallNotReachableDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        confirmed = true;
        this$0.dismiss();
        Function0 confirmAction = this$0.confirmAction;
        if (confirmAction != null) {
            confirmAction.invoke();
        }
    }

    /**
     * Close path: the same as OK except that the confirm action is not run, so both buttons leave
     * confirmed true.
     */
    private static final void onCloseClick$lambda$2(CallNotReachableDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        confirmed = true;
        this$0.dismiss();
    }



    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is STYLE_NORMAL; only the theme is overridden.
        setStyle(0, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(vn.fenmelio.velsaren.ai.R.layout.dialog_call_not_reachout_p2p, container, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Blocks back-press and outside-touch dismissal, so the dialog closes only through the two
        // buttons, which are the only places that set confirmed.
        setCancelable(false);
        // Code 0 selects the OK path in DialogClickListener4; 1 falls through to its default Close
        // path.
        view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnOK).setOnClickListener(new DialogClickListener4(this, 0));
        view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnClose).setOnClickListener(new DialogClickListener4(this, 1));
    }

    /**
     * Public bridges that let DialogClickListener4 reach the private handlers.
     */
    public static void onConfirmClick(CallNotReachableDialog dialog, View view) {
        onConfirmClick$lambda$1(dialog, view);
    }

    public static void onCloseClick(CallNotReachableDialog dialog, View view) {
        onCloseClick$lambda$2(dialog, view);
    }

    public static final boolean isConfirmed() {
        return confirmed;
    }

    public static final void setConfirmed(boolean confirmed) {
        CallNotReachableDialog.confirmed = confirmed;
    }

    public final void setConfirmAction(Function0 action) {
        this.confirmAction = action;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isConfirmed() {
            return CallNotReachableDialog.isConfirmed();
        }

        public final void setConfirmed(boolean confirmed) {
            CallNotReachableDialog.setConfirmed(confirmed);
        }

        /**
         * The argument bundle is empty; nothing in this class reads arguments.
         */
        public final CallNotReachableDialog newInstance() {
            Bundle bundle = new Bundle();
            CallNotReachableDialog dialog = new CallNotReachableDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
