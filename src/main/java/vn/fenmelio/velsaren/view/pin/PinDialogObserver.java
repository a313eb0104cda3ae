/*
 * LiveData observer that hands each new value to UpdatePinActivity or PinInputDialog by selector;
 * both object and value are cast to the target's types, so a mismatched pairing throws
 * ClassCastException.
 */
package vn.fenmelio.velsaren.view.pin;

import androidx.lifecycle.Observer;

public final class PinDialogObserver implements Observer {
  public final int selector;
  public final Object object;
  
  public PinDialogObserver(int selector, Object object) {
    this.selector = selector;
    this.object = object;
  }
  
  @Override
  public final void onChanged(Object value) {
    switch (selector) {
        default:
            UpdatePinActivity.onUpdateResult((UpdatePinActivity)object, value);
            break;
        case 0:
            PinInputDialog.onPinInfoChanged((PinInputDialog)object, (PinInfo)value);
            break;
    } 
  }
}
