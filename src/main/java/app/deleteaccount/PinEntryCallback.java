/*
 * Bridges two callbacks to one DeleteAccountOtpFragment. A completed PIN goes to the fragment's
 * static verification hook, and a YoYo animator callback goes to OtpErrorHandler with the same
 * fragment, so one instance can serve both.
 */
package app.deleteaccount;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class PinEntryCallback implements YoYo.AnimatorCallback, PinEntryView.OnPinEnteredListener {

    public final DeleteAccountOtpFragment owner;

    public PinEntryCallback(DeleteAccountOtpFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPinEntered(String pin) {
        DeleteAccountOtpFragment.verifyOtpAccess(this.owner, pin);
    }

    @Override
    public final void call(Animator animator) {
        OtpErrorHandler.clearPinOnAnimationEndAccess(this.owner, animator);
    }
}
