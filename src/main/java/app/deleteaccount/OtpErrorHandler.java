/*
 * Observer function for verification errors from PhoneAuthViewModel, reaching the fragment's
 * private state through its static access methods. An HTTP error picks a toast from the attempt
 * count, shakes the pin entry, clears it when the shake ends and then counts the failure; any
 * other error opens an ErrorInfoDialog with no callback.
 */
package app.deleteaccount;

import android.animation.Animator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ui.click.BaseActivity;

import binding.OtpFragmentBinding;

import app.ui.dialog.ErrorInfoDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import retrofit2.HttpException;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

/**
 * Routes OTP-verify errors. HTTP errors show a message, shake the pin entry and
 * count a failed attempt; other errors show the error info dialog.
 */
final class OtpErrorHandler extends Lambda implements Function1 {
    final DeleteAccountOtpFragment fragment;

    /**
     * Runs when the shake ends; the binding is read again because the view may have been destroyed
     * meanwhile.
     */
    // Entry point used by PinEntryCallback.
    static void clearPinOnAnimationEndAccess(DeleteAccountOtpFragment fragment, Animator animator) {
        clearPinEntry(fragment, animator);
    }

    /**
     * Clears the pin through the fragment's current binding; does nothing once onDestroyView has
     * nulled it.
     */
    private static final void clearPinEntry(DeleteAccountOtpFragment fragment, Animator animator) {
        OtpFragmentBinding otpFragmentBinding = DeleteAccountOtpFragment.access$getBinding$p(fragment);
        if (otpFragmentBinding != null) {
            PinEntryView pinEntryView = otpFragmentBinding.pinEntryView;
            if (pinEntryView != null) {
                pinEntryView.setText("");
            }
        }
    }

    public OtpErrorHandler(DeleteAccountOtpFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        if (th instanceof HttpException) {
            // The count is read before countFailedAttempt increments it: with 4 earlier failures
            // this fifth one shows the too-many-times message, then the increment reaches 5 and
            // the fragment shows loading.
            if (DeleteAccountOtpFragment.access$getOtpAttempts$p(this.fragment) >= 4) {
                BaseActivity hostActivity = DeleteAccountOtpFragment.access$getHostActivity(this.fragment);
                if (hostActivity != null) {
                    ToastUtils.showErrorToast(hostActivity, this.fragment.getString(R.string.error_input_otp_many_times), 0, 6);
                }
            } else {
                BaseActivity hostActivity2 = DeleteAccountOtpFragment.access$getHostActivity(this.fragment);
                if (hostActivity2 != null) {
                    ToastUtils.showErrorToast(hostActivity2, this.fragment.getString(R.string.error_pin_code), 0, 6);
                }
            }
            DeleteAccountOtpFragment host = this.fragment;
            // The host is captured, not the binding, so the end callback looks up the binding that
            // exists when the animation finishes.
            YoYo.AnimationComposer onEnd = YoYo.with(Techniques.Shake).onEnd(animator -> clearPinEntry(host, animator));
            OtpFragmentBinding otpFragmentBinding = DeleteAccountOtpFragment.access$getBinding$p(this.fragment);
            // If the view is already gone the animation is given a null target.
            onEnd.playOn(otpFragmentBinding != null ? otpFragmentBinding.pinEntryView : null);
            DeleteAccountOtpFragment.access$countFailedAttempt(this.fragment);
            return;
        }
        // Non-HTTP errors get a dialog without a callback, so unlike send errors nothing is
        // retried on dismiss.
        new ErrorInfoDialog().show(this.fragment.getChildFragmentManager(), null);
    }
}
