/*
 * Cancelable alert-styled dialog inflated from dialog_wrong_pin; its OK button only dismisses it,
 * and it reports no result to any listener.
 */
package vn.fenmelio.velsaren.view.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import vn.fenmelio.milatro.R;

public final class WrongPinDialog extends DialogFragment {
  public static void handleOkClick(WrongPinDialog dialog, View view) {
    onViewCreated$lambda$0(dialog, view);
  }
  
  private static final void onViewCreated$lambda$0(WrongPinDialog this$0, View view) {
    this$0.dismiss();
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Cancelable, unlike RemindCreatePINDialog, so the back key or a touch outside also closes it.
    setCancelable(true);
    setStyle(0, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    return inflater.inflate(vn.fenmelio.velsaren.ai.R.layout.dialog_wrong_pin, group, false);
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Selector 3 has no case of its own in PinDialogClickListener; it lands in the default branch,
    // which calls handleOkClick here.
    view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnOK).setOnClickListener(new PinDialogClickListener(3, this));
  }
}
