/*
 * Dialog that shows a title, a message and a close button, plus an optional second button.
 * Companion.newInstance packs the four values into the arguments. onCreate copies the three
 * strings into fields, and onViewCreated fills the views and reads the "later" flag to decide
 * whether the second button is shown. The action handler dismisses the dialog and calls the
 * registered ActionListener only when both an action label and a listener exist.
 */
package vn.fenmelio.velsaren.view.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.listeners2.NotificationClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.milatro.R;

public final class CannotOpenDialog extends DialogFragment {

    public static final class Companion {

        private Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull
        public final CannotOpenDialog newInstance(String title, String message, String action, boolean later) {
            CannotOpenDialog fragment = new CannotOpenDialog();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("MESSAGE", message);
            args.putString("ACTION", action);
            args.putBoolean("later", later);
            fragment.setArguments(args);
            return fragment;
        }

        // Applies the defaults for the arguments whose bit is set in the mask.
        public static CannotOpenDialog newInstance$default(Companion companion, String title, String message,
                String action, boolean later, int mask, Object marker) {
            return companion.newInstance(title, message, (mask & 4) != 0 ? null : action,
                    (mask & 8) != 0 ? false : later);
        }

    }

    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance as a static call, the form Kotlin callers use. */
    public static CannotOpenDialog newInstance(String title, String message, String action, boolean later) {
        return Companion.newInstance(title, message, action, later);
    }

    /**
     * Optional callback; if it is never set, the action handler only dismisses.
     */
    private ActionListener listener;

    /**
     * Copied from the arguments in onCreate, so they are ready before onViewCreated reads them.
     */
    private String title;
    private String message;
    private String action;

    public CannotOpenDialog() {
        // Passing the layout to the DialogFragment constructor makes onCreateView inflate it
        // without an override.
        super(vn.fenmelio.velsaren.ai.R.layout.dialog_can_not_open);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
        
        Bundle args = getArguments();
        title = args != null ? args.getString("TITLE") : null;
        args = getArguments();
        message = args != null ? args.getString("MESSAGE") : null;
        args = getArguments();
        action = args != null ? args.getString("ACTION") : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = view.findViewById(vn.fenmelio.velsaren.ai.R.id.tvTitle);
        TextView tvContent = view.findViewById(vn.fenmelio.velsaren.ai.R.id.tvContent);
        Button btnLater = view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnLater);
        Button btnClose = view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnClose);
        
        tvTitle.setText(title);
        tvContent.setText(message);
        
        if (action != null) {
            btnClose.setText(action);
        }

        // Unlike the strings, this flag is read straight from the arguments here, and
        // requireArguments throws if the dialog was created without any.
        if (requireArguments().getBoolean("later")) {
            btnLater.setVisibility(View.VISIBLE);
            btnLater.setOnClickListener(new NotificationClickListener(CannotOpenDialog.this, 0));
        }

        btnClose.setOnClickListener(new NotificationClickListener(CannotOpenDialog.this, 1));
    }

    private static void onCloseClick(CannotOpenDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Dismisses first, then calls onAction only when an action label was given and a listener was
     * set, so a missing listener never causes a failure.
     */
    private static void onActionClick(CannotOpenDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        if (this$0.action != null && this$0.listener != null) {
            this$0.listener.onAction();
        }
    }

    /**
     * Static entry points through which outside code can reach the private click handlers.
     */
    public static void performActionClick(CannotOpenDialog dialog, View view) {
        onActionClick(dialog, view);
    }

    public static void performCloseClick(CannotOpenDialog dialog, View view) {
        onCloseClick(dialog, view);
    }

    /**
     * May be called at any time before the click; the handler reads the field when the button is
     * clicked.
     */
    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onAction();
    }
}
