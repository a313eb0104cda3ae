/*
 * Bridges the end of a shake animation and a completed PIN entry to static handlers on
 * PinInputActivity, carrying the activity and its view binding so those handlers can reach both.
 */
package vn.fenmelio.velsaren.view.pin;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

import binding.ActivityPinInputBinding;

import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class PinInputCallback implements YoYo.AnimatorCallback, PinEntryView.OnPinEnteredListener {
  public final ActivityPinInputBinding controller;
  public final PinInputActivity activity;
  
  public PinInputCallback(ActivityPinInputBinding controller, PinInputActivity activity) {
    this.controller = controller;
    this.activity = activity;
  }
  
  /**
   * Takes the same two values in the opposite order; the object built is the same either way.
   */
  public PinInputCallback(PinInputActivity activity, ActivityPinInputBinding controller) {
    this.activity = activity;
    this.controller = controller;
  }
  
  @Override
  public final void call(Animator animator) {
    PinInputActivity.onShakeAnimationEnd(activity, controller, animator);
  }
  
  @Override
  public final void onPinEntered(String pin) {
    // Passes controller before activity, the order the PIN handler expects, unlike the animation
    // handler above.
    PinInputActivity.onPinEntered(controller, activity, pin);
  }
}
