/*
 * Asks the user whether to go ahead with an injection and shows a description built from the
 * vaccine names passed in through the factory. The factory stores those names in the argument
 * bundle, onViewCreated reads them back and renders the text, and bindButtons gives each of the
 * three buttons a ConfirmInjectionClickListener whose mode routes back to one of the static click
 * handlers here. Close only dismisses, while confirm and reject dismiss and then report true or
 * false to the callback if one is set.
 */
package app.vaccine.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

/**
 * Dialog xác nhận có tiêm chủng hay không
 */
public final class ConfirmInjectionDialog extends BaseDialogFragment {

    /**
     * Shared, stateless factory; each create call builds a new dialog with its own argument
     * bundle.
     */
    public static final ConfirmInjectionFactory factory = new ConfirmInjectionFactory(null);

    /**
     * Kept only in memory, not in the arguments, so it must be set through setCallback after
     * create, and a dialog recreated by the system starts without one.
     */
    private ConfirmInjectionCallback callback;
    private String warningVaccines;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.dialog_confirm_injection_date,
                container,
                false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Both the dialog and its window are checked because either may be absent; a transparent
        // window background leaves only the layout's own drawing visible.
        if (dialog != null
                && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Without the factory's bundle this stays null, and getString then formats it as the text
        // null.
        warningVaccines =
                (args != null)
                        ? args.getString("warning_vaccines")
                        : null;

        TextView tvDesc = view.findViewById(
                R.id.tvDesc);
        // The formatted string is rendered as HTML so markup in the resource or in the vaccine
        // names takes effect; 63 is passed to HtmlCompat.fromHtml as is.
        tvDesc.setText(
                HtmlCompat.fromHtml(
                        getString(
                                R.string.generate_next_vaccine_desc,
                                warningVaccines
                        ),
                        63
                )
        );

        bindButtons(view);
    }

    public static final class ConfirmInjectionFactory {

        private ConfirmInjectionFactory() {
        }

        public ConfirmInjectionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public ConfirmInjectionDialog create(
                String warningVaccines) {

            ConfirmInjectionDialog dialog =
                    new ConfirmInjectionDialog();

            Bundle args = new Bundle();
            args.putString(
                    "warning_vaccines",
                    warningVaccines);

            dialog.setArguments(args);
            return dialog;
        }
    }

    /* ----------------  PUBLIC API ---------------- */

    public void setCallback(
            ConfirmInjectionCallback callback) {
        this.callback = callback;
    }


    private void bindButtons(View view) {

        // Modes 0, 1 and 2 must match the switch in ConfirmInjectionClickListener: close, confirm
        // and reject.
        view.findViewById(R.id.imvClose)
                .setOnClickListener(
                        new ConfirmInjectionClickListener(this, 0));

        view.findViewById(R.id.btnOK)
                .setOnClickListener(
                        new ConfirmInjectionClickListener(this, 1));

        view.findViewById(R.id.btnCancel)
                .setOnClickListener(
                        new ConfirmInjectionClickListener(this, 2));
    }

    /**
     * The view is unused; unlike reject, closing calls no callback, so the caller receives neither
     * true nor false.
     */
    private static void close(
            ConfirmInjectionDialog dialog,
            View view) {

        dialog.dismiss();
    }

    private static void confirm(
            ConfirmInjectionDialog dialog,
            View view) {

        // The callback is read from the field after dismiss, and the field still holds it, so it
        // receives true.
        dialog.dismiss();

        ConfirmInjectionCallback cb = dialog.callback;
        if (cb != null) {
            cb.onResult(true);
        }
    }

    private static void reject(
            ConfirmInjectionDialog dialog,
            View view) {

        dialog.dismiss();

        ConfirmInjectionCallback cb = dialog.callback;
        if (cb != null) {
            // Reject reports false, which separates a refusal from the close button, which reports
            // nothing.
            cb.onResult(false);
        }
    }

    public static void onConfirmClick(ConfirmInjectionDialog dialog, View view) {
        confirm(dialog, view);
    }

    public static void onCloseClick(ConfirmInjectionDialog dialog, View view) {
        close(dialog, view);
    }

    public static void onRejectClick(ConfirmInjectionDialog dialog, View view) {
        reject(dialog, view);
    }

    /**
     * Receives true from the confirm button and false from the reject button.
     */
    public interface ConfirmInjectionCallback {
        void onResult(boolean isTrue);
    }
}
