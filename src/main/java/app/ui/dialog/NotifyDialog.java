/*
 * Shows a non-cancelable notice with a title, message, action button and close icon; all three
 * texts are supplied as arguments through the factory. onCreateView makes the window background
 * transparent, binds the views by hand and fills them from the arguments. Clicks are routed
 * through ActionClickListener: code 0 from the close icon and code 1 from the button. Closing runs
 * the optional cancel callback and then dismisses, while the action button only runs the optional
 * action callback and leaves the dialog open.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import binding.DialogNotifyBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class NotifyDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    /** The companion's factory as Kotlin callers name it (NotifyDialog.newInstance). */
    public static NotifyDialog newInstance(String title, String message, String action) {
        return Companion.newInstance(title, message, action);
    }

    /**
     * Optional callback for the action button; when it is null, a click does nothing beyond the
     * ViewHelpers call.
     */
    private Function0 actionListener;
    private DialogNotifyBinding binding;
    /**
     * Optional callback run before dismissal when the close icon is tapped.
     */
    private Function0 cancelListener;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * All three texts must be non-null; a null throws before any dialog is created. The keys
         * "title", "msg" and "action" must match those read in onCreateView.
         */
        public final NotifyDialog newInstance(String title, String message, String action) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(action, "action");

            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("msg", message);
            args.putString("action", action);

            NotifyDialog notifyDialog = new NotifyDialog();
            notifyDialog.setArguments(args);

            return notifyDialog;
        }
    }

    private static final void handleCloseClick(NotifyDialog notifyDialog, View view) {
        Intrinsics.checkNotNullParameter(notifyDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        // The cancel callback runs first, and the dialog is dismissed whether or not a callback is
        // set.
        Function0 action = notifyDialog.cancelListener;
        if (action != null) {
            action.invoke();
        }
        notifyDialog.dismiss();
    }

    private static final void handleActionClick(NotifyDialog notifyDialog, View view) {
        Intrinsics.checkNotNullParameter(notifyDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        // Does not dismiss, so the action callback decides whether the dialog closes.
        Function0 action = notifyDialog.actionListener;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getDialog is null when the fragment is used as a plain embedded view, and then the
        // window change is skipped. Clearing the window background leaves only the layout's own
        // drawing visible.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // Set here rather than in onCreate. It blocks back press and outside touch, so only the
        // close icon or the callbacks end the dialog.
        setCancelable(false);

        View inflate = layoutInflater.inflate(R.layout.dialog_notify, viewGroup, false);
        // i follows the id being checked, so the exception names the first view not found.
        int i = R.id.btnConfirm;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnConfirm);
        if (materialButton != null) {
            i = R.id.icClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icClose);
            if (imageView != null) {
                i = R.id.tvMessage1;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvMessage1);
                if (textView != null) {
                    i = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (textView2 != null) {
                        this.binding = new DialogNotifyBinding((FrameLayout) inflate, materialButton, imageView, textView, textView2);

                        // Each text is read from the arguments; with no arguments the views get
                        // null text.
                        Bundle arguments = getArguments();
                        textView2.setText(arguments != null ?
                                arguments.getString("title") :
                                null);

                        Bundle arguments2 = getArguments();
                        textView.setText(arguments2 != null ? arguments2.getString("msg") : null);

                        Bundle arguments3 = getArguments();
                        materialButton.setText(arguments3 != null ? arguments3.getString("action") : null);

                        imageView.setOnClickListener(new ActionClickListener(this, 0));
                        materialButton.setOnClickListener(new ActionClickListener(this, 1));

                        DialogNotifyBinding dialogNotifyBinding = this.binding;
                        if (dialogNotifyBinding != null) {
                            return dialogNotifyBinding.root;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static void onCloseClick(NotifyDialog notifyDialog, View view) {
        handleCloseClick(notifyDialog, view);
    }

    public static void onActionClick(NotifyDialog notifyDialog, View view) {
        handleActionClick(notifyDialog, view);
    }

    /**
     * Setters may be called any time before a click, because the handlers read the fields when the
     * click arrives. Passing null clears the callback.
     */
    public final void setActionListener(Function0 action) {
        this.actionListener = action;
    }

    public final void setCancelListener(Function0 action) {
        this.cancelListener = action;
    }
}
