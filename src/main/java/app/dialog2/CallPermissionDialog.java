/*
 * Shows a dialog that cannot be cancelled, with two message lines chosen by an integer type read
 * from the fragment arguments. Its confirm button dismisses the dialog and opens this app's system
 * settings page, and its close icon only dismisses; both go through PermissionDialogClickListener.
 * Dismissing a type 2 dialog resets the shown flag in CallPermissionChecker.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.BaseDialogFragment;
import app.deeplink.CallPermissionChecker;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class CallPermissionDialog extends BaseDialogFragment {

    /**
     * DEFAULT_TYPE is 0, while both the field and the argument fallback use 1. A type of 0
     * therefore shows the second message pair and leaves the flag alone on dismiss.
     */
    public static final int DEFAULT_TYPE = 0;
    public int type;

    public CallPermissionDialog() {
        type = 1;
    }

    /**
     * The type is stored in the "type" argument rather than the field, so it survives recreation
     * of the fragment from its arguments; onCreateView reads it back.
     */
    public static CallPermissionDialog newInstance(int type) {
        CallPermissionDialog dialog = new CallPermissionDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false);
        Bundle arguments = getArguments();
        // Read again on every view creation. With no arguments or no "type" key, the value falls
        // back to 1.
        type = arguments != null ? arguments.getInt("type", 1) : 1;
        View inflated = inflater.inflate(R.layout.dialog_call_permission, container, false);
        // Required children are looked up in the order btnConfirm, icClose, tvMessage1,
        // tvMessage2. The first one missing throws NullPointerException with its resource name,
        // and the root must be a FrameLayout or the cast fails.
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(inflated, R.id.btnConfirm);
        if (confirmButton != null) {
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(inflated, R.id.icClose);
            if (closeIcon != null) {
                TextView messageView1 = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvMessage1);
                if (messageView1 != null) {
                    TextView messageView2 = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvMessage2);
                    if (messageView2 != null) {
                        FrameLayout root = (FrameLayout) inflated;
                        confirmButton.setOnClickListener(new PermissionDialogClickListener(this, 0));
                        closeIcon.setOnClickListener(new PermissionDialogClickListener(this, 1));
                        // Type 1 shows the first message pair. Every other value, for example 2
                        // from newInstance(2), shows the second pair.
                        if (type == 1) {
                            messageView1.setText(getString(R.string.tv_vui_long_bat_micro_camera));
                            messageView2.setText(getString(R.string.tv_luu_y_neu_ban_khong_dong_y));
                        } else {
                            messageView1.setText(getString(R.string.tv_ban_khong_the_nhan_cuoc_goi_nay));
                            messageView2.setText(getString(R.string.tv_vui_long_bat_micro_camera_sau));
                        }
                        return root;
                    }
                    String resourceName = inflated.getResources().getResourceName(R.id.tvMessage2);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName2 = inflated.getResources().getResourceName(R.id.tvMessage1);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            String resourceName3 = inflated.getResources().getResourceName(R.id.icClose);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        String resourceName4 = inflated.getResources().getResourceName(R.id.btnConfirm);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (type == 2) {
            CallPermissionChecker.Companion.setCallDialogShown(false);
        }
    }
}
