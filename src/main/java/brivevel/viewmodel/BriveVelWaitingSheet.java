/*
 * A bottom sheet that shows a waiting state with a looping Lottie animation and a spinning image,
 * and that cannot be dismissed by back press or an outside touch. onCreateView builds the binding;
 * onViewCreated uses it to wire the two buttons, start the animation and set up the spinner;
 * onDestroyView drops it. The icClose button dismisses the sheet. fmCancel runs the callback from
 * setCallback and does not dismiss the sheet itself.
 */
package brivevel.viewmodel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import app.ui.dialog.TrackedBottomSheetFragment;

import binding.BriveVelWaitingBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.RenderMode;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.widget.SpinView;

public final class BriveVelWaitingSheet extends TrackedBottomSheetFragment {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use is null-checked.
     */
    private BriveVelWaitingBinding binding;
    /**
     * Optional; if it is unset, an fmCancel tap does nothing.
     */
    private Function0 callback;

    private static final void dismissSheet(BriveVelWaitingSheet this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void invokeCallback(BriveVelWaitingSheet this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0 action = this$0.callback;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required child is looked up in turn. i holds the ID being checked, so the exception
        // names the missing view.
        View v = inflater.inflate(R.layout.sheet_instant_call_waiting, group, false);
        int i = R.id.fmCancel;
        FrameLayout fmCancel = (FrameLayout) ViewBindings.findChildViewById(v, R.id.fmCancel);
        if (fmCancel != null) {
            i = R.id.icClose;
            FrameLayout icClose = (FrameLayout) ViewBindings.findChildViewById(v, R.id.icClose);
            if (icClose != null) {
                i = R.id.lottieView;
                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(v, R.id.lottieView);
                if (lottieView != null) {
                    i = R.id.spinView;
                    SpinView spinView = (SpinView) ViewBindings.findChildViewById(v, R.id.spinView);
                    if (spinView != null) {
                        this.binding = new BriveVelWaitingBinding((LinearLayout) v, fmCancel, icClose, lottieView, spinView);
                        // Hardware layer and hardware render mode are set together. Looping is
                        // configured here, but playback only starts in onViewCreated.
                        lottieView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        lottieView.setRenderMode(RenderMode.HARDWARE);
                        lottieView.loop(true);
                        return this.binding != null ? this.binding.root : null;
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree so the fragment does not hold it after the view is destroyed; the
        // next onCreateView builds a new one.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BriveVelWaitingBinding waitingBinding = this.binding;
        if (waitingBinding != null) {
            View icClose = waitingBinding.icClose;
            if (icClose != null) {
                // Id 0 routes to onCancelClick, which dismisses. Id 1 below routes to
                // onConfirmClick, which invokes the callback.
                icClose.setOnClickListener(new WaitingSheetClickListener(this, 0));
            }
        }
        waitingBinding = this.binding;
        if (waitingBinding != null) {
            View fmCancel = waitingBinding.fmCancel;
            if (fmCancel != null) {
                fmCancel.setOnClickListener(new WaitingSheetClickListener(this, 1));
            }
        }
        // Both calls are needed: setCancelable(false) blocks back-press dismissal, and the dialog
        // flag blocks taps outside the sheet.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        waitingBinding = this.binding;
        if (waitingBinding != null) {
            LottieAnimationView lottieAnimationView = waitingBinding.lottieView;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
        waitingBinding = this.binding;
        if (waitingBinding != null) {
            SpinView spinView = waitingBinding.spinView;
            if (spinView != null) {
                spinView.setImageResource(R.drawable.ic_spin);
                spinView.setAnimationSpeed(0.5f);
            }
        }
    }

    /**
     * Replaces any earlier callback; a null argument throws.
     */
    public final void setCallback(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "callback");
        this.callback = action;
    }

    // Static entry points used by WaitingSheetClickListener.
    public static void onConfirmClick(BriveVelWaitingSheet sheet, View view) {
        invokeCallback(sheet, view);
    }

    public static void onCancelClick(BriveVelWaitingSheet sheet, View view) {
        dismissSheet(sheet, view);
    }
}
