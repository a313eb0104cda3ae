/*
 * Handles errors from the code check in OTPActivity. An HttpException counts as a wrong code: a
 * toast chosen by attempt count is shown, and the PIN field shakes and is cleared. startCountdown
 * then records the attempt. Any other error shows an ErrorInfoDialog.
 */
package vn.fenmelio.velsaren.view.activity;

import android.animation.Animator;
import android.content.Context;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ui.dialog.ErrorInfoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;

final class ResendErrorHandler extends Lambda implements Function1 {
    final OTPActivity activity;

    public ResendErrorHandler(OTPActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((Throwable) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        if (throwable instanceof HttpException) {
            // Read before startCountdown increments it, so 4 here means this is the fifth failure,
            // the same one that starts the blocking timer.
            if (this.activity.attemptCount >= 4) {
                Context context = this.activity;
                ToastUtils.showToast(context, context.getString(R.string.error_input_otp_many_times), 0, 6);
            } else {
                Context context = this.activity;
                ToastUtils.showToast(context, context.getString(R.string.error_pin_code), 0, 6);
            }
            OTPActivity target = this.activity;
            // The PIN is cleared only when the shake ends, so the wrong digits stay visible while
            // it plays.
            YoYo.with(Techniques.Shake).onEnd(animator -> clearPinOnAnimationEnd(target, animator)).playOn(this.activity.binding.pinEntryView);
            this.activity.startCountdown();
        } else {
            (new ErrorInfoDialog()).show(this.activity.getSupportFragmentManager(), null);
        }
    }

    private static void clearPinOnAnimationEnd(OTPActivity activity, Animator animator) {
        activity.binding.pinEntryView.setText("");
    }
}
