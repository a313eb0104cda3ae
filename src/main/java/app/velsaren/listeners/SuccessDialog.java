/*
 * Shows a confirmation dialog for a booked single sample-taking, with an HTML message built from
 * the patient name, hour and day, and reports the service order id when OK is pressed. The nested
 * factory packs the id and texts into the fragment arguments, and onCreate reads them back.
 * onCreateView binds the layout by hand, and onViewCreated fills the message and wires both
 * buttons through SuccessDialogClickListener. OK dismisses the dialog and then calls the listener
 * set with setOnConfirmListener, while cancel only dismisses.
 */
package app.velsaren.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;
import app.ui.dialog.BaseDialogFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import binding.DialogSuccessSingleSampleBinding;
import vn.fenmelio.velsaren.ai.R;

public final class SuccessDialog extends BaseDialogFragment {
    private String day;
    private String hour;
    private OnConfirmListener listener;
    private String patientName;
    private DialogSuccessSingleSampleBinding binding;
    /**
     * Starts at 0, but onCreate replaces it with the stored argument, or with null when the
     * fragment has no arguments.
     */
    private Integer serviceOrderId = 0;
    /**
     * Factory instance whose create method builds the dialog with its arguments attached.
     */
    public static final VideoScaling Companion = new VideoScaling(null);
    private static final String ARG_SERVICE_ORDER_ID = "serviceOrderId";
    private static final String ARG_NAME = "name";
    private static final String ARG_HOUR = "hour";
    private static final String ARG_DAY = "day";

    public static final class VideoScaling {
        private VideoScaling() {
        }

        public VideoScaling(DefaultConstructorMarker marker) {
            this();
        }

        public final SuccessDialog create(Integer serviceOrderId, String name, String hour, String day) {
            SuccessDialog dialogFragment = new SuccessDialog();
            Bundle args = new Bundle();
            // A null id is stored as 0, so for dialogs built here the listener receives 0 rather
            // than null.
            args.putInt(SuccessDialog.ARG_SERVICE_ORDER_ID, serviceOrderId != null ? serviceOrderId.intValue() : 0);
            args.putString(SuccessDialog.ARG_NAME, name);
            args.putString(SuccessDialog.ARG_HOUR, hour);
            args.putString(SuccessDialog.ARG_DAY, day);
            dialogFragment.setArguments(args);
            return dialogFragment;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(Integer num);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getInt falls back to 0 when the key is absent, so only a missing arguments bundle leaves
        // the id null.
        this.serviceOrderId = bundle != null ? Integer.valueOf(bundle.getInt(ARG_SERVICE_ORDER_ID, 0)) : null;
        Bundle bundle2 = getArguments();
        this.patientName = bundle2 != null ? bundle2.getString(ARG_NAME) : null;
        Bundle bundle3 = getArguments();
        this.hour = bundle3 != null ? bundle3.getString(ARG_HOUR) : null;
        Bundle bundle4 = getArguments();
        this.day = bundle4 != null ? bundle4.getString(ARG_DAY) : null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_success_single_sample_taking, viewGroup, false);
        // id always names the view currently being looked up, so when a lookup fails the exception
        // below reports that view's resource name.
        int id = R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnOK;
            MaterialButton btnOK = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOK);
            if (btnOK != null) {
                id = R.id.tvMessage;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    // The title is only checked for presence. The binding keeps the root, both
                    // buttons and the message.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                        this.binding = new DialogSuccessSingleSampleBinding((RelativeLayout) view, btnCancel, btnOK, tvMessage);
                        return getBinding().rootView;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A layout missing any of the four views fails here instead of producing a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // After this, getBinding throws, so no view may be touched once the fragment is destroyed.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window background so only the inflated layout is drawn. It is skipped
                // when there is no dialog or window.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Name, hour and day fill the string's placeholders in that order, and the result is
        // parsed as HTML, so markup in the resource is shown as formatting.
        getBinding().tvMessage.setText(HtmlCompat.fromHtml(getString(R.string.success_booking_single_sample_taking, this.patientName, this.hour, this.day), 63));
        // Action 0 routes to onConfirmClick and action 1 to onCancelClick.
        getBinding().btnOK.setOnClickListener(new SuccessDialogClickListener(this, 0));
        getBinding().btnCancel.setOnClickListener(new SuccessDialogClickListener(this, 1));
    }

    private static final void confirmClicked(SuccessDialog successDialog, View it) {
        Intrinsics.checkNotNullParameter(successDialog, "this$0");
        // The dialog is dismissed before the listener is notified. With no listener set, OK just
        // closes the dialog.
        successDialog.dismiss();
        OnConfirmListener onConfirmListener = successDialog.listener;
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(successDialog.serviceOrderId);
        }
    }

    private static final void cancelClicked(SuccessDialog successDialog, View it) {
        Intrinsics.checkNotNullParameter(successDialog, "this$0");
        successDialog.dismiss();
    }

    /**
     * Static bridges that let SuccessDialogClickListener reach the private handlers.
     */
    public static void onConfirmClick(SuccessDialog successDialog, View view) {
        confirmClicked(successDialog, view);
    }

    public static void onCancelClick(SuccessDialog successDialog, View view) {
        cancelClicked(successDialog, view);
    }

    private final DialogSuccessSingleSampleBinding getBinding() {
        DialogSuccessSingleSampleBinding binding = this.binding;
        // Throws when the views are not created yet or were already released in onDestroy.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public final void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
