/*
 * Warning dialog for wallet payments. It shows a title and a body taken from its arguments, and
 * falls back to string resources when they are absent. PaymeWarningFactory puts the two strings
 * into the arguments. onCreateView checks and binds the views, onViewCreated fills them in and
 * wires the close button, and onStart resizes the window to full width with content height.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.PaymeWarningBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class PaymeWarningDialog extends BaseDialogFragment {
    /**
     * Only this factory can create instances, because its constructor is private.
     */
    public static final PaymeWarningFactory factory = new PaymeWarningFactory();

    private PaymeWarningBinding binding;

    /**
     * Bound only to btnClose in onViewCreated.
     */
    private static final void onCloseClick(PaymeWarningDialog fragment, View it) {
        fragment.dismiss();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_warning_payment_payme_wallet, container, false);
        // id follows the view being checked, so the thrown exception names the first missing view
        // among btnClose, close, tvContent and tvTitle.
        int id = R.id.btnClose;
        Button btnClose = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            id = R.id.close;
            // The close icon is checked for presence only; it is neither stored in the binding nor
            // given a listener.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.close) != null) {
                id = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (tvContent != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new PaymeWarningBinding(root, btnClose, tvContent, tvTitle);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        // super.onStart first sets the base class's full-screen layout and animation, and the
        // calls below then override the size.
        super.onStart();
        final Dialog shownDialog = this.getDialog();
        if (shownDialog != null) {
            final Window window = shownDialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width
                // but is only as tall as its content, unlike the full-screen base.
                window.setLayout(-1, -2);
            }
        }

        Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            Window currentWindow = currentDialog.getWindow();
            if (currentWindow != null) {
                currentWindow.setBackgroundDrawableResource(17170445);
            }
        }

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        String title = null;
        // A missing Bundle or a null "title" falls back to the resource. For example,
        // newInstance(null, "x") shows the default title with the body "x", because putString
        // stores null and getString returns it.
        String argTitle = arguments != null ? arguments.getString("title") : null;
        title = argTitle;
        if (argTitle == null) {
            title = this.getString(R.string.title_warning_payme_payment);
        }

        arguments = this.getArguments();
        String content = null;
        // The body uses the same fallback, keyed on "sub_title".
        String subtitle = arguments != null ? arguments.getString("sub_title") : null;
        content = subtitle ;
        if (subtitle == null) {
            content = this.getString(R.string.txt_content_payme_warning);
        }

        // onCreateView either sets binding or throws, so binding is non-null here.
        PaymeWarningBinding currentBinding = this.binding;
        currentBinding.tvTitle.setText(title);
        currentBinding = this.binding;
        currentBinding.tvContent.setText(content);
        currentBinding = this.binding;
        currentBinding.btnClose.setOnClickListener(v -> onCloseClick(this, v));
    }

    public static final class PaymeWarningFactory {
        private PaymeWarningFactory() {}

        /**
         * Either string may be null; the dialog then shows its default text for that field.
         */
        public final PaymeWarningDialog newInstance(String title, String subtitle) {
            final Bundle arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("sub_title", subtitle);
            final PaymeWarningDialog fragment = new PaymeWarningDialog();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
