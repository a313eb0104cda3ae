/*
 * Confirmation dialog with a back button and a confirm button. onStart sizes the window to 85% of
 * the screen width and clears its background, and bindButtons attaches click listeners built from
 * this dialog. Cancel only dismisses, while confirm dismisses and then calls the optional
 * ActionListener.
 */
package vn.fenmelio.velsaren.view.notification;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.listeners2.NotificationItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class ConfirmReadAllDialog extends DialogFragment {
    /**
     * Optional; when it is null, confirming only closes the dialog.
     */
    private ActionListener listener;

    public interface ActionListener {
        void onConfirm();
    }

    public ConfirmReadAllDialog() {
        super(R.layout.popup_confirm_read_all);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is resized here rather than in onCreate because the dialog's window exists by
        // onStart; for example a 1080 px wide screen gives 918 px, and the height wraps the
        // content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        Dialog dialog = getDialog();
        // Throws if the fragment has no dialog at this point, for example when it is shown as a
        // plain embedded fragment.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog d = getDialog();
        if (d != null) {
            Window w = d.getWindow();
            if (w != null) {
                // A transparent window background lets the layout's own background and shape show
                // instead of the theme's dialog frame.
                w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindButtons(view);
    }

    private void bindButtons(View view) {
        View btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new NotificationItemClickListener(this, 0));
        View btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new NotificationItemClickListener(this, 1));
    }

    private static final void handleCancelClick(ConfirmReadAllDialog confirmReadAllDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmReadAllDialog, "this$0");
        confirmReadAllDialog.dismiss();
    }

    /**
     * Dismisses before notifying, so the listener runs after the dialog is already closing.
     */
    private static final void handleConfirmClick(ConfirmReadAllDialog confirmReadAllDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmReadAllDialog, "this$0");
        confirmReadAllDialog.dismiss();
        ActionListener cb = confirmReadAllDialog.listener;
        if (cb != null) {
            cb.onConfirm();
        }
    }

    /**
     * Static entry points through which outside code can reach the private handlers.
     */
    public static void performCancelClick(ConfirmReadAllDialog dialog, View view) {
        handleCancelClick(dialog, view);
    }

    public static void performConfirmClick(ConfirmReadAllDialog dialog, View view) {
        handleConfirmClick(dialog, view);
    }

    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
