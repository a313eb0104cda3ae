/*
 * Shows a two-button confirmation dialog with two handlers: one only dismisses, the other
 * dismisses and then notifies an optional listener. Clicks go through EditOrderClickDispatcher,
 * which picks one of the two public static handlers by the kind number given in setupButtons.
 * onResume clears the window background each time the dialog resumes.
 */
package app.pharmacy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;
import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmEditOrderDialog extends BaseDialogFragment {

    public interface EditOrderListener
    {
        void onConfirm();
    }

    /**
     * May be null; the confirm handler then only dismisses.
     */
    private EditOrderListener listener;

    public final void setListener(EditOrderListener listener)
    {
        // There is no null check here, so passing null clears the listener.
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_confirm_edit_order_pharmacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupButtons(view);
    }

    private void setupButtons(View view)
    {
        // Two dispatcher instances with kinds 0 and 1, one for each button.
        View.OnClickListener listener = new EditOrderClickDispatcher(this, 0);
        view.findViewById(R.id.btnDismiss).setOnClickListener(listener);
        view.findViewById(R.id.btnConfirm).setOnClickListener(
                new EditOrderClickDispatcher(this, 1)
        );
    }

    private static final void onConfirmClick(
            ConfirmEditOrderDialog this$0,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog is dismissed before the listener is called, so the callback runs while the
        // dialog is already closing.
        this$0.dismiss();
        EditOrderListener callback = this$0.listener;
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private static final void onDismissClick(
            ConfirmEditOrderDialog this$0,
            View it
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Public forwarders that let EditOrderClickDispatcher reach the private handlers.
     */
    public static void handleConfirmClick(ConfirmEditOrderDialog dialog, View view)
    {
        onConfirmClick(dialog, view);
    }

    public static void handleDismissClick(ConfirmEditOrderDialog dialog, View view)
    {
        onDismissClick(dialog, view);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-applied on each resume. Both the dialog and its window are checked for null before
        // the background is set.
        android.app.Dialog dialog = getDialog();
        if (dialog != null)
        {
            android.view.Window window = dialog.getWindow();
            if (window != null)
            {
                window.setBackgroundDrawableResource(
                        android.R.color.transparent
                );
            }
        }
    }
}
