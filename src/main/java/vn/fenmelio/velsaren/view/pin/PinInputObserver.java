/*
 * Observes three LiveData streams of PinInputActivity with one class: selector 0 receives loading
 * flags, 1 errors, and any other value results.
 */
package vn.fenmelio.velsaren.view.pin;

import androidx.lifecycle.Observer;

public final class PinInputObserver implements Observer {
  public final int selector;
  public final PinInputActivity activity;
  
  public PinInputObserver(PinInputActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }
  
  @Override
  public final void onChanged(Object value) {
    // The casts assume the stream matches the selector; a Boolean stream observed with selector 1
    // would throw ClassCastException.
    switch (selector) {
        default:
            PinInputActivity.onResultChanged(activity, value);
            break;
        case 1:
            PinInputActivity.onErrorChanged(activity, (Throwable)value);
            break;
        case 0:
            PinInputActivity.onLoadingChanged(activity, (Boolean)value);
            break;
    } 
  }
}
