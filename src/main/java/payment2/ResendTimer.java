/*
 * Runs a two-minute countdown with one-second ticks for resending an OTP and writes the remaining
 * time into the OtpFragment's textCountDownTimer. When time runs out it sets the fragment's
 * canResend flag and shows the resend label in the theme's primary colour. The fragment's text
 * view must be set before the timer runs, or each update throws.
 */
package payment2;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import config.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.ai.R;

public final class ResendTimer extends CountDownTimer {
    public final OtpFragment fragment;

    @Override
    public final void onFinish() {
        // The flag is set before the text view is checked, so resending is allowed even if the
        // label update then throws.
        this.fragment.canResend = true;
        TextView textView = this.fragment.textCountDownTimer;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCountDownTimer");
            throw null;
        }
        textView.setText(this.fragment.getString(R.string.resend_otp));
        TextView textView2 = this.fragment.textCountDownTimer;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCountDownTimer");
            throw null;
        }
        textView2.setTextColor(Color.parseColor((String) AppSettings.style.theme.primaryColor));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 95 500 ms gives 95 seconds; above 60 the text reads
        // "(01:" plus the seconds minus 60, here "(01:35)", and 45 000 ms gives "(00:45)".
        long seconds = millisUntilFinished / 1000;
        long secondsPerMinute = (long) 60;
        if (seconds > secondsPerMinute) {
            TextView textView = this.fragment.textCountDownTimer;
            if (textView != null) {
                textView.setText(this.fragment.getString(R.string.resend_otp) + " (01:" + String.valueOf(seconds - secondsPerMinute) + ')');
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("textCountDownTimer");
            throw null;
        }
        TextView textView2 = this.fragment.textCountDownTimer;
        if (textView2 != null) {
            textView2.setText(this.fragment.getString(R.string.resend_otp) + " (00:" + String.valueOf(seconds) + ')');
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textCountDownTimer");
            throw null;
        }
    }

    public ResendTimer(OtpFragment otpFragment) {
        // Total time of 120 000 ms with a tick every 1 000 ms, so about 120 onTick calls before
        // onFinish.
        super(120000, 1000);
        this.fragment = otpFragment;
    }
}
