/*
 * Forwards animation ends and PIN entries to UpdatePinActivity's static handlers; the selector
 * affects only animation ends.
 */
package vn.fenmelio.velsaren.view.pin;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class UpdatePinTimerCallback implements YoYo.AnimatorCallback, PinEntryView.OnPinEnteredListener {
  public final int selector;
  public final UpdatePinActivity activity;
  
  public UpdatePinTimerCallback(UpdatePinActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }
  
  @Override
  public final void call(Animator animator) {
    // Selector 0 goes to onTimerAnimationEnd on UpdatePinActivity$showTimer$3, and other values go
    // to onLockAnimationEnd.
    switch (selector) {
        default:
            UpdatePinActivity.onLockAnimationEnd(activity, animator);
            break;
        case 0:
            UpdatePinActivity$showTimer$3.onTimerAnimationEnd(activity, animator);
            break;
    } 
  }
  
  @Override
  public final void onPinEntered(String pin) {
    // Every selector submits the PIN the same way.
    UpdatePinActivity.onPinSubmitted(activity, pin);
  }
}
