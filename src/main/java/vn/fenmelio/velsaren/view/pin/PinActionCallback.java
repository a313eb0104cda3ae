/*
 * Serves as both an RxJava completion action and a PIN-entry listener, forwarding each to a static
 * handler on the held object; the selector matters only for the completion action.
 */
package vn.fenmelio.velsaren.view.pin;

import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView;
import io.reactivex.functions.Action;

public final class PinActionCallback implements Action, PinEntryView.OnPinEnteredListener {
  public final int selector;
  public final Object object;
  
  public PinActionCallback(int selector, Object object) {
    this.selector = selector;
    this.object = object;
  }
  
  @Override
  public final void onPinEntered(String pin) {
    // Casts object to PinInputDialog whatever the selector, so only an instance built around a
    // dialog may be used as a PIN listener.
    PinInputDialog.onPinEntered((PinInputDialog)object, pin);
  }
  
  @Override
  public final void run() {
    // PinViewModel passes 0 from addPIN and 1 from updatePIN; any value but 0 runs the update
    // handler.
    switch (selector) {
        default:
            PinViewModel.onUpdatePinFinally((PinViewModel)object);
            return;
        case 0:
            break;
    } 
    PinViewModel.onAddPinFinally((PinViewModel)object);
  }
}
