/*
 * Shows a warning about choosing a payment method as a dialog fragment. onCreateView inflates the
 * layout, looks up the four views it needs and stores them in a binding. onViewCreated then
 * attaches a click handler to the OK button. onStart makes the window span the full width, wrap
 * its content in height and use a transparent background. onDestroy drops the binding.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.dialog.BaseDialogFragment;

import binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class WarningDialogFragment extends BaseDialogFragment {
    public static final int flag;
    /**
     * Assigned in onCreateView and cleared in onDestroy; onViewCreated dereferences it, so it must
     * run after a successful onCreateView.
     */
    public MultiLayoutBinding binding;
    public Function0 viewModel;

    static {
        flag = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.dialog_warning_choose_payment_method, group, false);
        // id always names the view currently being looked up. When a lookup returns null, the
        // exception below names the first view that was missing.
        int id = R.id.btnOK;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnOK);
        if (button != null) {
            id = R.id.linearLayout2;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.linearLayout2);
            if (linearLayout != null) {
                id = R.id.tvMessage;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvMessage);
                if (textView != null) {
                    id = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTitle);
                    if (textView2 != null) {
                        this.binding = new MultiLayoutBinding((ConstraintLayout) viewInflate, button, linearLayout, textView, textView2, 0);
                        return (ConstraintLayout) viewInflate;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the reference lets the inflated views be released once the fragment is
        // destroyed.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills the screen width
            // and takes only the height its content needs.
            window.setLayout(-1, -2);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // With a transparent window background, the window draws no backdrop of its own
                // behind the layout.
                window2.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Next, the OK button held in the binding gets a ClickDispatcher built with mode 14 and
        // this fragment.
        super.onViewCreated(view, bundle);
        ((Button) this.binding.firstView).setOnClickListener(new unnamed.ClickDispatcher(14, this));
    }
}
