/*
 * Click listener for the back (0), forget-PIN (1) and retry (any other value) actions of
 * UpdatePinActivity.
 */
package vn.fenmelio.velsaren.view.pin;

import android.view.View;

public final class UpdatePinClickListener implements View.OnClickListener {
  public final int selector;
  public final UpdatePinActivity activity;
  
  public UpdatePinClickListener(UpdatePinActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    // The default branch catches every unlisted selector, so any value above 1 triggers a retry.
    switch (selector) {
        default:
            UpdatePinActivity.onRetryClick(activity, view);
            break;
        case 1:
            UpdatePinActivity.onForgetPinClick(activity, view);
            break;
        case 0:
            UpdatePinActivity.onBackClick(activity, view);
            break;
    } 
  }
}
