/*
 * Listener attached by startResendCountdown that turns the Resend code view back on, enabled and
 * fully opaque, whenever the countdown reports a state change; ticks are ignored.
 */
package app.deleteaccount;

import binding.OtpFragmentBinding;

import app.countdown.ProgressListener;

/**
 * Re-enables the Resend button when the countdown reports its state change.
 */
public final class CountdownCallback implements ProgressListener {
    final OtpFragmentBinding binding;

    public CountdownCallback(OtpFragmentBinding otpFragmentBinding) {
        this.binding = otpFragmentBinding;
    }

    @Override
    public void onStateChanged(boolean z, int i) {
        this.binding.tvResendCode.setEnabled(true);
        this.binding.tvResendCode.setAlpha(1.0f);
    }

    @Override
    public void onTick(int i) {
    }
}
