/*
 * Holds the views of the pharmacy order-editing dialog. These are the drug name, quantity and
 * day-count inputs, a radio group, labels for morning, noon, afternoon and evening, several unit
 * texts, and close and OK buttons. The constructor takes twenty views in one fixed order and
 * stores each unchanged. Nothing here reads or validates the inputs.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import vn.fenmelio.velsaren.view.customview.EditTextValue;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_edit_order_pharmacy: the views its callers use.
 */
public final class EditOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnOK;

  /**
   * The two LinearLayout sections are held separately, so each can be shown or hidden as a whole.
   */
  @NonNull
  public final LinearLayout cardAmount;

  @NonNull
  public final LinearLayout cardDays;

  /**
   * Both inputs use the project's EditTextValue view rather than a plain EditText, so any value
   * handling comes from that class.
   */
  @NonNull
  public final EditTextValue edtDays;

  @NonNull
  public final EditTextValue edtQuantity;

  @NonNull
  public final RadioButton radDay;

  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final TextView tvAfternoon;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEvening;

  @NonNull
  public final TextView tvIntentAmount;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  /**
   * The eleven TextView parameters follow the alphabetical order of their names, not their order
   * on screen. Because they share one type, a misplaced argument still compiles, so match each
   * position to its field name.
   */
  public EditOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnOK,
      @NonNull LinearLayout cardAmount,
      @NonNull LinearLayout cardDays,
      @NonNull EditTextValue edtDays,
      @NonNull EditTextValue edtQuantity,
      @NonNull RadioButton radDay,
      @NonNull RadioGroup radGroup,
      @NonNull TextView tvAfternoon,
      @NonNull TextView tvDays,
      @NonNull TextView tvEvening,
      @NonNull TextView tvIntentAmount,
      @NonNull TextView tvMorning,
      @NonNull TextView tvName,
      @NonNull TextView tvNoon,
      @NonNull TextView tvQuantity,
      @NonNull TextView tvUnit,
      @NonNull TextView tvUnit0,
      @NonNull TextView tvUnit1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOK = btnOK;
    this.cardAmount = cardAmount;
    this.cardDays = cardDays;
    this.edtDays = edtDays;
    this.edtQuantity = edtQuantity;
    this.radDay = radDay;
    this.radGroup = radGroup;
    this.tvAfternoon = tvAfternoon;
    this.tvDays = tvDays;
    this.tvEvening = tvEvening;
    this.tvIntentAmount = tvIntentAmount;
    this.tvMorning = tvMorning;
    this.tvName = tvName;
    this.tvNoon = tvNoon;
    this.tvQuantity = tvQuantity;
    this.tvUnit = tvUnit;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
