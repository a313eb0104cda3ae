/*
 * Non-cancelable dialog inflated from dialog_remind_create_pin; its OK button dismisses it and
 * then notifies an optional listener set through setListener.
 */
package vn.fenmelio.velsaren.view.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import vn.fenmelio.milatro.R;

public final class RemindCreatePINDialog extends DialogFragment {
  
  /**
   * May stay null; the OK handler checks before calling, so a dialog shown without a listener
   * simply dismisses.
   */
  private RemindCreatePINDialogListener listener;
  
  public static void handleOkClick(RemindCreatePINDialog dialog, View view) {
    onViewCreated$lambda$0(dialog, view);
  }
  
  private static final void onViewCreated$lambda$0(RemindCreatePINDialog this$0, View view) {
    // Dismissal is requested first, so the listener runs after the dialog is already closing.
    this$0.dismiss();
    RemindCreatePINDialogListener listener = this$0.listener;
    if (listener != null)
      listener.onOKClick(); 
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Not cancelable, so neither the back key nor a touch outside closes it; only the OK button
    // does.
    setCancelable(false);
    setStyle(0, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    return inflater.inflate(vn.fenmelio.velsaren.ai.R.layout.dialog_remind_create_pin, group, false);
  }
  
  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Selector 2 routes the click through PinDialogClickListener to handleOkClick.
    view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnOK).setOnClickListener(new PinDialogClickListener(2, this));
  }
  
  public final void setListener(RemindCreatePINDialogListener listener) {
    this.listener = listener;
  }
  
  public interface RemindCreatePINDialogListener {
    void onOKClick();
  }
}
