/*
 * Forwards view clicks to static handlers on the PIN dialogs and PinInputActivity; the selector
 * fixes the target, and object must match that target's type or the cast throws.
 */
package vn.fenmelio.velsaren.view.pin;

import android.view.View;

public final class PinDialogClickListener implements View.OnClickListener {
  public final int selector;
  public final Object object;
  
  public PinDialogClickListener(int selector, Object object) {
    this.selector = selector;
    this.object = object;
  }
  
  @Override
  public final void onClick(View view) {
    // RemindCreatePINDialog registers with 2, and WrongPinDialog registers with 3, which reaches
    // its handler through the default branch.
    switch (selector) {
        default:
            WrongPinDialog.handleOkClick((WrongPinDialog)object, view);
            break;
        case 2:
            RemindCreatePINDialog.handleOkClick((RemindCreatePINDialog)object, view);
            break;
        case 1:
            PinInputDialog.onCloseClick((PinInputDialog)object, view);
            break;
        case 0:
            PinInputActivity.onBackClick((PinInputActivity)object, view);
            break;
    } 
  }
}
