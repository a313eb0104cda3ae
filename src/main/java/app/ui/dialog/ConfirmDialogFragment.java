/*
 * Confirmation dialog that asks whether to remove a product. Its view is built and checked by hand
 * in onCreateView. The root, back, close and confirm views all dismiss it, and only confirm then
 * calls the callback set through setDismissCallback. The binding lives only between onCreateView
 * and onDestroyView, and it is read through getBinding.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import binding.RemoveProductBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    private RemoveProductBinding binding;

    /**
     * The single entry point for new instances, because the factory's constructor is private.
     */
    public static final RemoveProductFactory factory = new RemoveProductFactory();
    /**
     * Called only by the confirm button, after the dialog has been dismissed; if it is null,
     * confirming just closes the dialog.
     */
    private  Function0 dismissCallback;

    public final void setDismissCallback(final Function0 cb) {
        dismissCallback = cb;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ask_remove_product, container, false);
        // id always holds the view being checked, so if a check fails the exception names that
        // view. For example, if imvClose is absent, id is still R.id.imvClose at the throw.
        int id = R.id.btnBack;
        MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnConfirm);
            if (btnConfirm != null) {
                id = R.id.imvClose;
                ImageView imvClose = (ImageView) ViewBindings.findChildViewById(view, R.id.imvClose);
                if (imvClose != null) {
                    id = R.id.linearLayout2;
                    // linearLayout2 is only checked for presence; it is not kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2) != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // tvTitle is checked but not stored. Its id is only assigned after its
                        // check fails, so the error message still names it.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                            // The root layout is passed twice: once as the binding's root and once
                            // as rootLayout, which gets the dismiss listener.
                            this.binding = new RemoveProductBinding(root, btnBack, btnConfirm, imvClose, root);
                            return root;
                        }
                        id = R.id.tvTitle;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Missing views fail fast here instead of causing a NullPointerException later at a
        // listener call.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view tree; after this, getBinding throws until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets cancelability on each resume, so back presses and outside taps close the dialog
        // even if something turned this off earlier.
        this.setCancelable(true);
        final Dialog shownDialog = this.getDialog();
        if (shownDialog != null) {
            shownDialog.setCanceledOnTouchOutside(true);
        }

        final Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            final Window window = currentDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RemoveProductBinding binding = this.getBinding();
        // Clicks on the root that no child consumes also dismiss the dialog, because the
        // full-screen window leaves the root itself exposed around the content.
        binding.rootLayout.setOnClickListener(v -> onCancelClick(this, v));
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(this, v));
        binding.btnBack.setOnClickListener(v -> onBackButtonClick(this, v));
        binding.imvClose.setOnClickListener(v -> onCloseClick(this, v));
    }


    private static final void onCancelClick(ConfirmDialogFragment fragment, View it) {
        fragment.dismiss();
    }

    private static final void onBackButtonClick(ConfirmDialogFragment fragment, View it) {
        fragment.dismiss();
    }

    /**
     * The fragment is removed first, and the callback runs afterward. Code in the callback
     * therefore runs while the fragment is on its way out and should not depend on its views.
     */
    private static final void onConfirmClick(ConfirmDialogFragment fragment, View it) {
        fragment.dismiss();
        final Function0 callback = fragment.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    private static final void onCloseClick(ConfirmDialogFragment fragment, View it) {
        fragment.dismiss();
    }

    // Entry points used by ButtonClickListener2, in the order onViewCreated binds the views.
    public static void onFirstButtonClick(ConfirmDialogFragment f, View v) { onCancelClick(f, v); }

    public static void onSecondButtonClick(ConfirmDialogFragment f, View v) { onConfirmClick(f, v); }

    public static void onThirdButtonClick(ConfirmDialogFragment f, View v) { onBackButtonClick(f, v); }

    public static void onDefaultButtonClick(ConfirmDialogFragment f, View v) { onCloseClick(f, v); }

    /**
     * Throws NullPointerException if this is called before onCreateView or after onDestroyView.
     */
    private final RemoveProductBinding getBinding() {
        RemoveProductBinding current = this.binding;
        Objects.requireNonNull(current);
        return current;
    }

    public static final class RemoveProductFactory {
        private RemoveProductFactory() {}

        public final ConfirmDialogFragment newInstance() {
            final ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            // Gives the fragment an empty argument Bundle, so getArguments returns a non-null
            // value even though no keys are read.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
