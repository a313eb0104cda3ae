/*
 * Routes a click on a ForgetPinActivity view to one of its static handlers, chosen by the selector
 * given at construction, so one listener class serves several buttons.
 */
package vn.fenmelio.velsaren.view.pin;

import android.view.View;

public final class ForgetPinClickListener implements View.OnClickListener {
  public final int selector;
  public final ForgetPinActivity activity;
  
  public ForgetPinClickListener(ForgetPinActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    // Selector 0 goes back, 1 exits, and any other value reaches the hotline handler, so no
    // selector is left unhandled.
    switch (selector) {
        default:
            ForgetPinActivity.onHotlineClick(activity, view);
            break;
        case 1:
            ForgetPinActivity.onExitClick(activity, view);
            break;
        case 0: 
            ForgetPinActivity.onBackClick(activity, view);
            break;
    }
  }
}
