/*
 * Shows a dialog with a message around a name, with the fixed text taken from string resources and
 * the name colored. The factory stores the name under "name". onCreateView only inflates the
 * layout, and onViewCreated looks up the views by id, fills both messages and wires the clicks.
 * Tapping the root view dismisses; tapping btnOK dismisses and then runs the optional confirm
 * callback. onResume applies the cancel behavior and a transparent background each time the dialog
 * resumes.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.core.SpanStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.dialog.BaseDialogFragment;
import app.util.Intrinsics;
import text.span.RichTextBuilder;

import vn.fenmelio.velsaren.ai.R;

public final class StartServiceDialog extends BaseDialogFragment {
    public static final Factory Companion = new Factory(null);
    /**
     * Null until setOnConfirmCallback is called; while null, btnOK only dismisses.
     */
    private Function0 onConfirm;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the name in the arguments Bundle so that it is kept when the framework recreates
         * the fragment. A null name is rejected.
         */
        public final StartServiceDialog newInstance(String nameDoctor) {
            Intrinsics.checkParameterNotNull(nameDoctor, "nameDoctor");
            StartServiceDialog startServiceDialog = new StartServiceDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", nameDoctor);
            startServiceDialog.setArguments(bundle);
            return startServiceDialog;
        }
    }

    private static final void dismissDialogClick(StartServiceDialog startServiceDialog, View view) {
        Intrinsics.checkParameterNotNull(startServiceDialog, "this$0");
        startServiceDialog.dismiss();
    }

    /**
     * Here dismiss is requested before the callback runs, which is the reverse order of
     * BriveVelEndedDialog's confirm handler.
     */
    private static final void confirmAndDismiss(StartServiceDialog startServiceDialog, View view) {
        Intrinsics.checkParameterNotNull(startServiceDialog, "this$0");
        startServiceDialog.dismiss();
        Function0 confirmAction = startServiceDialog.onConfirm;
        if (confirmAction != null) {
            confirmAction.invoke();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");
        // No binding is created; views are found by id in onViewCreated instead.
        return inflater.inflate(R.layout.dialog_start_use_service, container, false);
    }

    @Override
    public void onResume() {
        Window window;
        super.onResume();
        // These settings are re-applied on every resume, so the dialog can be cancelled with back
        // or by touching outside it.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both texts are set only when arguments exist; without them the layout's own texts stay.
        // If arguments exist but lack "name", an empty string is used.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String string = arguments != null ? arguments.getString("name") : null;
            if (string == null) {
                string = "";
            }
            // The findViewById results are used without null checks, so the layout must contain
            // tvMessage, tvMessage2, parentView and btnOK, or a NullPointerException follows.
            TextView textView = (TextView) view.findViewById(R.id.tvMessage);
            RichTextBuilder messageBuilder = new RichTextBuilder();
            messageBuilder.appendText(getString(R.string.tv_dich_vu_giua_ban_voi));
            messageBuilder.appendWithSpans(string, SpanStyles.foregroundColor(ContextCompat.getColor(requireContext(), R.color.color_3270bc)));
            messageBuilder.appendText(getString(R.string.tv_da_ket_thuc));
            textView.setText(messageBuilder);
            ((TextView) view.findViewById(R.id.tvMessage2)).setText(getString(R.string.tv_vui_long_gia_han_dich_vu));
        }
        View findViewById = view.findViewById(R.id.parentView);
        // Kind 0 on the root view makes a tap on it dismiss the dialog.
        findViewById.setOnClickListener(new StartDialogClickListener(this, 0));
        View findViewById2 = view.findViewById(R.id.btnOK);
        findViewById2.setOnClickListener(new StartDialogClickListener(this, 1));
    }

    public final void setOnConfirmCallback(Function0 cb) {
        Intrinsics.checkParameterNotNull(cb, "cb");
        this.onConfirm = cb;
    }

    /**
     * Public bridges that let StartDialogClickListener reach the private click handlers.
     */
    public static void handleConfirmClick(StartServiceDialog startServiceDialog, View view) {
        confirmAndDismiss(startServiceDialog, view);
    }

    public static void handleDismissClick(StartServiceDialog startServiceDialog, View view) {
        dismissDialogClick(startServiceDialog, view);
    }
}
