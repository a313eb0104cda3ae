/*
 * Click listener for the back and home actions of PinSuccessActivity.
 */
package vn.fenmelio.velsaren.view.pin;

import android.view.View;

public final class PinSuccessClickListener implements View.OnClickListener {
  public final int selector;
  public final PinSuccessActivity activity;
  
  public PinSuccessClickListener(PinSuccessActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    // Only selector 0 goes back; 1 and every other value fall through to the home handler.
    switch (selector) {
        case 0:
            PinSuccessActivity.onBackClick(activity, view);
            return;
        case 1:
            break;
    } 
    PinSuccessActivity.onHomeClick(activity, view);
  }
}
