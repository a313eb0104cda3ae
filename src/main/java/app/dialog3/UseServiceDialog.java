/*
 * Shows a use-service dialog whose background, OK button and close image each dismiss it, with OK
 * also running an optional confirm callback. onViewCreated attaches a DialogClickListener with
 * kinds 0, 1 and 2 to those three views, and that listener calls back into the static handlers
 * here. onResume makes the dialog cancelable, including by a touch outside it, and clears the
 * window background.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

/**
 * Dialog sử dụng dịch vụ; bấm nền, nút đóng hoặc OK đều đóng dialog.
 */
public final class UseServiceDialog extends BaseDialogFragment {

    /**
     * Stays null until setOnConfirm is called, and if it is never set, OK only dismisses the
     * dialog.
     */
    private Function0 onConfirm;

    private static final void onParentClicked$lambda$0(UseServiceDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onOkClicked$lambda$1(UseServiceDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // dismiss is requested before the callback runs, so the callback always comes after the
        // close request.
        this$0.dismiss();
        Function0 action = this$0.onConfirm;
        if (action != null) {
            action.invoke();
        }
    }

    private static final void onImageCloseClicked$lambda$2(UseServiceDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // sử dụng layout dialog_use_service (dialog_use_service.xml) trong res/layout
        return inflater.inflate(R.layout.dialog_use_service, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, after the dialog has been created, so the dialog can always be
        // cancelled by back or by an outside touch.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        Dialog d = getDialog();
        // The window can be null, so the transparent background is set only when it exists.
        if (d != null && d.getWindow() != null) {
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // sử dụng id từ dialog_use_service.xml
        view.findViewById(R.id.parentView).setOnClickListener(new DialogClickListener(this, 0));
        // Each of the three ids must exist in the inflated layout. Otherwise findViewById returns
        // null and setOnClickListener throws.
        view.findViewById(R.id.btnOK).setOnClickListener(new DialogClickListener(this, 1));
        view.findViewById(R.id.imvClose).setOnClickListener(new DialogClickListener(this, 2));
    }

    /**
     * Đăng ký callback được gọi khi bấm OK, sau khi dialog đóng.
     */
    public final void setOnConfirm(Function0 onclick) {
        // Null is rejected, and a later call replaces the earlier callback.
        Intrinsics.checkNotNullParameter(onclick, "onclick");
        this.onConfirm = onclick;
    }

    /**
     * These public static methods forward to the private handlers for DialogClickListener.
     */
    public static void onParentClicked(UseServiceDialog dialog, View view) {
        onParentClicked$lambda$0(dialog, view);
    }

    public static void onOkClicked(UseServiceDialog dialog, View view) {
        onOkClicked$lambda$1(dialog, view);
    }

    public static void onImageCloseClicked(UseServiceDialog dialog, View view) {
        onImageCloseClicked$lambda$2(dialog, view);
    }
}
