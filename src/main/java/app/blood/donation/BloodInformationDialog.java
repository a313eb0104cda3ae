/*
 * Shows a dialog built from the dialog_blood_information layout, with a header whose title comes
 * from a string resource and whose back button dismisses the dialog. onCreateView inflates the
 * layout, checks that the header and four numbered text views are present, and then creates the
 * binding. onViewCreated then fills the header through that binding. The binding therefore exists
 * only between onCreateView and onDestroy.
 */
package app.blood.donation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment;

import binding.ChatHeaderBinding;
import binding.LinearHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import androidx.viewbinding.ViewBindings;

public final class BloodInformationDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws through checkNotNull if it
     * is called outside that window.
     */
    private LinearHeaderBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    private final LinearHeaderBinding getBinding() {
        LinearHeaderBinding linearHeaderBinding = this.binding;
        Intrinsics.checkNotNull(linearHeaderBinding);
        return linearHeaderBinding;
    }

    private static final void dismissOnClick(BloodInformationDialog fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    /**
     * Depends on the binding, so it must run after onCreateView, which is why it is called from
     * onViewCreated.
     */
    private final void initView() {
        this.getBinding().header.tvTitle.setText(this.getString(R.string.what_blood_donation_book));
        this.getBinding().header.btnBack.setOnClickListener(view -> dismissOnClick(BloodInformationDialog.this, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_blood_information, container, false);
        // missingId starts at parentHeader and moves to the first text view found absent, checked
        // in order tvNo1 to tvNo4. For example, with the header present and tvNo2 missing, the
        // exception names tvNo2.
        int missingId = R.id.parentHeader;
        View headerView = ViewBindings.findChildViewById(view, R.id.parentHeader);
        if (headerView != null) {
            ChatHeaderBinding header = ChatHeaderBinding.bind(headerView);
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNo1) != null) {
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNo2) != null) {
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNo3) != null) {
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNo4) != null) {
                            // The four numbered text views are only checked for presence; the
                            // binding keeps just the root layout and the header.
                            this.binding = new LinearHeaderBinding((LinearLayout) view, header);
                            return this.getBinding().root;
                        }
                        missingId = R.id.tvNo4;
                    } else {
                        missingId = R.id.tvNo3;
                    }
                } else {
                    missingId = R.id.tvNo2;
                }
            } else {
                missingId = R.id.tvNo1;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Public static entry point that dismisses the dialog in the same way as the back button.
     */
    public static void onCloseClicked(BloodInformationDialog fragment, View view) {
        dismissOnClick(fragment, view);
    }
}
