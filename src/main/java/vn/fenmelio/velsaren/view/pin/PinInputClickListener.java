/*
 * Click listener shared by two PinInputActivity buttons, passing the activity and its binding to
 * the chosen handler.
 */
package vn.fenmelio.velsaren.view.pin;

import android.view.View;

import binding.ActivityPinInputBinding;

public final class PinInputClickListener implements View.OnClickListener {
  public final int selector;
  public final PinInputActivity activity;
  public final ActivityPinInputBinding controller;
  
  public PinInputClickListener(PinInputActivity activity, ActivityPinInputBinding controller, int selector) {
    this.selector = selector;
    this.activity = activity;
    this.controller = controller;
  }
  
  @Override
  public final void onClick(View view) {
    // Selector 0 returns after the primary handler; every other value leaves the switch and
    // reaches the secondary handler, so exactly one handler runs per click.
    switch (selector) {
        case 0:
            PinInputActivity.onPrimaryButtonClick(activity, controller, view);
            return;
        default:
            break;
    } 
    PinInputActivity.onSecondaryButtonClick(activity, controller, view);
  }
}
