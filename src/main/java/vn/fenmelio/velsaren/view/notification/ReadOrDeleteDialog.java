/*
 * Small dialog with a "read" text button and a "delete" text button. Each click dismisses the
 * dialog and then calls the matching method of the optional ReadDeleteListener.
 */
package vn.fenmelio.velsaren.view.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.listeners2.NotificationFilterClickListener;

import vn.fenmelio.milatro.R;

public final class ReadOrDeleteDialog extends DialogFragment {

    /**
     * Optional; if it is unset, both buttons just close the dialog.
     */
    private ReadDeleteListener listener;

    public final void setListener(ReadDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of the two methods is called per click, after the dialog has been dismissed.
     */
    public interface ReadDeleteListener {
        void onRead();
        void onDelete();
    }

    public ReadOrDeleteDialog() {
        // The layout is passed to the DialogFragment constructor, so no onCreateView override is
        // needed.
        super(vn.fenmelio.velsaren.ai.R.layout.popup_read_or_delete);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached on every view creation, so a recreated view gets them again.
        TextView readBtn = view.findViewById(vn.fenmelio.velsaren.ai.R.id.tvRead);
        readBtn.setOnClickListener(new NotificationFilterClickListener(this, 0));
        TextView deleteBtn = view.findViewById(vn.fenmelio.velsaren.ai.R.id.tvDelete);
        deleteBtn.setOnClickListener(new NotificationFilterClickListener(this, 1));
    }

    /**
     * Dismisses first and then calls onRead only if a listener is set; handleDeleteClick follows
     * the same order with onDelete.
     */
    private static final void handleReadClick(ReadOrDeleteDialog readOrDeleteDialog, View view) {
        Intrinsics.checkNotNullParameter(readOrDeleteDialog, "this$0");
        readOrDeleteDialog.dismiss();
        ReadDeleteListener cb = readOrDeleteDialog.listener;
        if (cb != null) {
            cb.onRead();
        }
    }

    private static final void handleDeleteClick(ReadOrDeleteDialog readOrDeleteDialog, View view) {
        Intrinsics.checkNotNullParameter(readOrDeleteDialog, "this$0");
        readOrDeleteDialog.dismiss();
        ReadDeleteListener cb = readOrDeleteDialog.listener;
        if (cb != null) {
            cb.onDelete();
        }
    }

    /**
     * Static entry points through which outside code can reach the private handlers.
     */
    public static void performReadClick(ReadOrDeleteDialog dialog, View view) {
        handleReadClick(dialog, view);
    }

    public static void performDeleteClick(ReadOrDeleteDialog dialog, View view) {
        handleDeleteClick(dialog, view);
    }
}
