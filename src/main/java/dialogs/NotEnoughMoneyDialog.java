/*
 * Non-cancelable dialog fragment offering retry and top-up buttons. onViewCreated attaches a
 * ButtonClickListener with index 0 or 1 to each button. That listener routes the click through
 * dispatchRetryClick or dispatchTopUpClick to the matching private handler. Each handler dismisses
 * the dialog and then calls the matching method on the listener set through setListener, if there
 * is one.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;

import vn.fenmelio.velsaren.ai.R;

public final class NotEnoughMoneyDialog extends BaseDialogFragment {
    private NotEnoughMoneyListener listener;

    public interface NotEnoughMoneyListener {
        void onRetry();

        void onTopUp();
    }

    /**
     * Dismissing comes first, so the listener's onRetry runs after dismissal has been requested.
     */
    private static final void _init_$lambda$0(NotEnoughMoneyDialog notEnoughMoneyDialog, View view) {
        notEnoughMoneyDialog.dismiss();
        NotEnoughMoneyListener notEnoughMoneyListener = notEnoughMoneyDialog.listener;
        if (notEnoughMoneyListener != null) {
            notEnoughMoneyListener.onRetry();
        }
    }

    private static final void _init_$lambda$1(NotEnoughMoneyDialog notEnoughMoneyDialog, View view) {
        notEnoughMoneyDialog.dismiss();
        NotEnoughMoneyListener notEnoughMoneyListener = notEnoughMoneyDialog.listener;
        if (notEnoughMoneyListener != null) {
            notEnoughMoneyListener.onTopUp();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setCancelable(false);
        // setCancelable(false) keeps back presses and outside touches from dismissing the dialog.
        return layoutInflater.inflate(R.layout.dialog_error_not_enough_money, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // Guarded because getDialog may return null; the background change is then skipped.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(17170445);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.btnRetry).setOnClickListener(new ButtonClickListener(this, 0));
        // Index 1 selects the top-up path; any index other than 0 would as well.
        view.findViewById(R.id.btnTopUp).setOnClickListener(new ButtonClickListener(this, 1));
    }

    public final void setListener(NotEnoughMoneyListener notEnoughMoneyListener) {
        this.listener = notEnoughMoneyListener;
    }

    public static void dispatchTopUpClick(NotEnoughMoneyDialog notEnoughMoneyDialog, View view) {
        _init_$lambda$1(notEnoughMoneyDialog, view);
    }

    public static void dispatchRetryClick(NotEnoughMoneyDialog notEnoughMoneyDialog, View view) {
        _init_$lambda$0(notEnoughMoneyDialog, view);
    }
}
