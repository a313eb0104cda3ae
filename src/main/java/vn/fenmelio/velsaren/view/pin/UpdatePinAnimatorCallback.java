/*
 * Serves UpdatePinActivity as both an animation-end callback and a PIN-entry listener, with one
 * selector steering both. For animations, 0 and 1 pick the PIN and confirm handlers and other
 * values the reset handler; for PIN entry, 2 means confirmation and every other value means a
 * first entry.
 */
package vn.fenmelio.velsaren.view.pin;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;

import binding.UpdatePinBinding;

import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;

public final class UpdatePinAnimatorCallback implements YoYo.AnimatorCallback, PinEntryView.OnPinEnteredListener {
  public final int selector;
  public final UpdatePinBinding controller;
  public final UpdatePinActivity activity;
  
  public UpdatePinAnimatorCallback(UpdatePinBinding controller, UpdatePinActivity activity, int selector) {
    this.selector = selector;
    this.controller = controller;
    this.activity = activity;
  }
  
  /**
   * Same fields as the other constructor, with the parameters in swapped order.
   */
  public UpdatePinAnimatorCallback(UpdatePinActivity activity, UpdatePinBinding controller, int selector) {
    this.selector = selector;
    this.activity = activity;
    this.controller = controller;
  }
  
  @Override
  public final void call(Animator animator) {
    switch (selector) {
        default:
            UpdatePinActivity.onResetAnimationEnd(activity, controller, animator);
            break;
        case 1:
            UpdatePinActivity.onConfirmAnimationEnd(activity, controller, animator);
            break;
        case 0:
            UpdatePinActivity.onPinAnimationEnd(activity, controller, animator);
            break;
    } 
  }
  
  @Override
  public final void onPinEntered(String pin) {
    // Example: an instance built with selector 2 sends an animation end to onResetAnimationEnd but
    // a finished PIN to onPinConfirmed.
    switch (selector) {
        case 2:
            UpdatePinActivity.onPinConfirmed(controller, activity, pin);
            break;
        default:
            UpdatePinActivity.onPinEntered(controller, activity, pin);
            break;
    } 
  }
}
