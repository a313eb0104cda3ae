/*
 * Shows a warning dialog whose three clickable views either just close it or notify a
 * DeleteAccountListener and then close it. onCreateView resolves the required child views into a
 * binding, onViewCreated renders the HTML message and attaches WarningClickDispatcher instances,
 * and onResume clears the window background. The listener is optional, and both listener actions
 * dismiss the dialog whether or not one is set. The binding is released in onDestroy, and
 * getBinding throws while it is unset; Factory.create supplies an instance with an empty arguments
 * bundle.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import binding.DeleteAccountBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class DeleteAccountWarningDialog extends BaseDialogFragment {

    /**
     * Callbacks fired just before the dialog dismisses itself; which view triggers each is set by
     * the dispatcher codes in setEvent.
     */
    public interface DeleteAccountListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }
    public static final Factory companion = new Factory(null);
    /**
     * Null until setListener runs; clicks still dismiss the dialog while it is null.
     */
    private DeleteAccountListener listener;
    /**
     * Assigned in onCreateView and cleared in onDestroy.
     */
    private DeleteAccountBinding binding;

    /**
     * The string resource is parsed by fromHtml with flag 0 (FROM_HTML_MODE_LEGACY), so its tags
     * become styled spans before display.
     */
    private final void initView() {
        TextView textView = getBinding().e;
        String string = getString(R.string.lh_hotline_19006487);
        textView.setText(HtmlCompat.fromHtml(string, 0));
    }

    /**
     * Codes 0, 1 and 2 map through WarningClickDispatcher to close, primary action and secondary
     * action, and each dispatcher keeps a reference to this dialog.
     */
    private final void setEvent() {
        getBinding().d.setOnClickListener(new WarningClickDispatcher(this, 0));
        getBinding().b.setOnClickListener(new WarningClickDispatcher(this, 1));
        getBinding().c.setOnClickListener(new WarningClickDispatcher(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // viewId always holds the id last looked up, so the exception below names the first view
        // the layout lacks.
        View inflate = layoutInflater.inflate(R.layout.dialog_warning_delete_account_dialog, viewGroup, false);

        int viewId = R.id.btnCallHotline;
        MaterialButton btnCallHotline = (MaterialButton) ViewBindings.findChildViewById(inflate, viewId);
        if (btnCallHotline != null) {
            viewId = R.id.btnShowDetail;
            MaterialButton btnShowDetail = (MaterialButton) ViewBindings.findChildViewById(inflate, viewId);
            if (btnShowDetail != null) {
                viewId = R.id.imvClose;
                ImageView imvClose = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                if (imvClose != null) {
                    viewId = R.id.textView13;
                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView13 != null) {
                        viewId = R.id.tvMessage;
                        TextView tvMessage = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (tvMessage != null) {
                            viewId = R.id.tvSubtitle;
                            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (tvSubtitle != null) {
                                // The cast requires a RelativeLayout at the top of the layout, or
                                // ClassCastException is thrown.
                                DeleteAccountBinding deleteAccountBinding = new DeleteAccountBinding((RelativeLayout) inflate, btnCallHotline, btnShowDetail, imvClose, tvSubtitle);
                                this.binding = deleteAccountBinding;
                                // Read back through getBinding, so the returned root comes from
                                // the binding just stored.
                                RelativeLayout root = getBinding().a;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getBinding throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // If there is no dialog or no window, nothing is changed.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both steps need the binding, which exists only after onCreateView has returned, so they
        // run here in this order.
        initView();
        setEvent();
    }

    /**
     * Null is rejected here: checkNotNullParameter throws NullPointerException for a null
     * argument.
     */
    public final void setListener(DeleteAccountListener onclick) {
        Intrinsics.checkNotNullParameter(onclick, "onclick");
        listener = onclick;

    }
    /**
     * Static bridges used by WarningClickDispatcher to reach the private handlers; each passes its
     * arguments straight through.
     */
    public static void dispatchSecondary(DeleteAccountWarningDialog deleteAccountWarningDialog, View view) {
        onSecondaryClick(deleteAccountWarningDialog, view
        );
    }


    public static void dispatchClose(DeleteAccountWarningDialog deleteAccountWarningDialog, View view) {
        onCloseClick(deleteAccountWarningDialog, view
        );
    }



    public static void dispatchPrimary(DeleteAccountWarningDialog deleteAccountWarningDialog, View view) {
        onPrimaryClick(deleteAccountWarningDialog, view
        );
    }


    /**
     * Dismisses without calling the listener.
     */
    private static void onCloseClick(DeleteAccountWarningDialog deleteAccountWarningDialog, View view) {
        Intrinsics.checkNotNullParameter(deleteAccountWarningDialog, "this$0"
        );
        deleteAccountWarningDialog.dismiss();
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still shown; if the callback throws,
     * dismiss is not reached.
     */
    private static void onPrimaryClick(DeleteAccountWarningDialog deleteAccountWarningDialog, View view) {
        Intrinsics.checkNotNullParameter(deleteAccountWarningDialog, "this$0"
        );
        DeleteAccountListener deleteAccountListener = deleteAccountWarningDialog.listener;
        if (deleteAccountListener != null) {
            deleteAccountListener.onPrimaryAction();
        }
        deleteAccountWarningDialog.dismiss();
    }

    /**
     * Same order as the primary handler: the secondary callback first, then dismiss.
     */
    private static void onSecondaryClick(DeleteAccountWarningDialog deleteAccountWarningDialog, View view) {
        Intrinsics.checkNotNullParameter(deleteAccountWarningDialog, "this$0"
        );
        DeleteAccountListener deleteAccountListener = deleteAccountWarningDialog.listener;
        if (deleteAccountListener != null) {
            deleteAccountListener.onSecondaryAction();
        }
        deleteAccountWarningDialog.dismiss();
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroy.
     */
    private final DeleteAccountBinding getBinding() {
        DeleteAccountBinding deleteAccountBinding = this.binding;
        Intrinsics.checkNotNull(deleteAccountBinding);
        return deleteAccountBinding;
    }

    /**
     * The public constructor only accepts the unused marker and chains to the private one.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * An empty Bundle is set so getArguments returns non-null even though no values are
         * stored.
         */
        public final DeleteAccountWarningDialog create() {
            DeleteAccountWarningDialog deleteAccountWarningDialog = new DeleteAccountWarningDialog();
            deleteAccountWarningDialog.setArguments(new Bundle());
            return deleteAccountWarningDialog;
        }
    }
}
