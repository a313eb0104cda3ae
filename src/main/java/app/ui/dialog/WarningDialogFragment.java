/*
 * Shows a warning dialog whose title and description come from the fragment arguments written by
 * Factory.newInstance. onCreateView builds the view binding by hand, checking that each required
 * child view exists. onViewCreated fills the texts and attaches a listener to the close icon and
 * another to the confirm button. Close only dismisses; confirm first passes Boolean.TRUE to the
 * callback set through setOnClickButton, then dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.WarningDialogBinding;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class WarningDialogFragment extends BaseDialogFragment {
    public static final Factory factory = new Factory();
    /**
     * Optional callback; when it is null, confirm simply dismisses the dialog.
     */
    private Function1 onClickButton;
    private WarningDialogBinding binding;

    /**
     * Both views use one listener class; index 0 and 1 tell it which handler to call.
     */
    private final void bindClickListeners() {
        getBinding().imvClose.setOnClickListener(new ViewClickListener(this, 0));
        getBinding().btnRegister.setOnClickListener(new ViewClickListener(this, 1));
    }

    private static final void onCloseClick(WarningDialogFragment fragment, View it) {
        fragment.dismiss();
    }

    private static final void onConfirmClick(WarningDialogFragment fragment, View it) {
        Function1 callback = fragment.onClickButton;
        if (callback != null) {
            // The callback runs before dismiss, so it sees the dialog still attached.
            callback.invoke(Boolean.TRUE);
        }

        fragment.dismiss();
    }

    private final void bindText() {
        // requireArguments throws when no arguments were set; a missing key yields null text.
        getBinding().tvTitle.setText(this.requireArguments().getString("title"));
        getBinding().tvDes.setText(this.requireArguments().getString("description"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_warning_out_of_consultation, container, false);
        int id = R.id.btnRegister;
        Button btnRegister = (Button) ViewBindings.findChildViewById(view, R.id.btnRegister);
        if (btnRegister != null) {
            id = R.id.imvClose;
            ImageView imvClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose);
            if (imvClose != null) {
                id = R.id.linearLayout2;
                // linearLayout2 and viewLine are only checked for presence and are not kept in the
                // binding.
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2)) != null) {
                    // Assumes the inflated layout's root is a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) view;
                    id = R.id.tvDes;
                    TextView tvDes = (TextView) ViewBindings.findChildViewById(view, R.id.tvDes);
                    if (tvDes != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            id = R.id.viewLine;
                            if (ViewBindings.findChildViewById(view, R.id.viewLine) != null) {
                                this.binding = new WarningDialogBinding(root, btnRegister, imvClose, tvDes, tvTitle);
                                RelativeLayout rootView = getBinding().root;
                                return rootView;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        // The message names the missing view's resource, taken from the last id recorded before
        // the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released when the fragment is destroyed.
        this.binding = null;
    }

    @Override
    public void onResume() {
        // Reapplied on every resume, and only when both the dialog and its window exist.
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding must exist before bindText and bindClickListeners, which both dereference
        // it.
        super.onViewCreated(view, savedInstanceState);
        this.bindText();
        this.bindClickListeners();
    }

    public final void setOnClickButton(Function1 onclickButton) {
        this.onClickButton = onclickButton;
    }

    // Entry points used by the shared click listener
    public static void dispatchCloseClick(WarningDialogFragment fragment, View view) {
        onCloseClick(fragment, view);
    }

    public static void dispatchConfirmClick(WarningDialogFragment fragment, View view) {
        onConfirmClick(fragment, view);
    }

    private final WarningDialogBinding getBinding() {
        return this.binding;
    }

    public static final class Factory {
        /**
         * The "title" and "description" keys must match the ones bindText reads; a null argument
         * shows as empty text.
         */
        public final WarningDialogFragment newInstance(String title, String des) {
            WarningDialogFragment fragment = new WarningDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("description", des);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }
}
