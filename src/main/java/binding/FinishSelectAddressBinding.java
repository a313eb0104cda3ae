/*
 * Gathers the views of an address form: two text input fields, each with a clear icon, a default
 * checkbox, two address text views and a next button. Callers wire all behaviour themselves. This
 * class only stores the references passed to its constructor and returns the RelativeLayout root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_finish_select_address_v2: the views its callers use.
 */
public final class FinishSelectAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The checked state is read directly from the checkbox; no copy of it is kept here.
   */
  @NonNull
  public final MaterialCheckBox chbDefault;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final TextInputEditText edtContactName;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  /**
   * This icon is not connected to edtContactName here, so clearing the field on tap must be wired
   * by the caller, and the same holds for the phone icon.
   */
  @NonNull
  public final ImageView icClearTextName;

  @NonNull
  public final ImageView icClearTextPhone;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFullAddress;

  public FinishSelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext,
      @NonNull MaterialCheckBox chbDefault,
      @NonNull LinearLayout containerAddress,
      @NonNull TextInputEditText edtContactName,
      @NonNull TextInputEditText edtPhoneNumber,
      @NonNull ImageView icClearTextName,
      @NonNull ImageView icClearTextPhone,
      @NonNull TextView txtAddress,
      @NonNull TextView txtFullAddress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chbDefault = chbDefault;
    this.containerAddress = containerAddress;
    this.edtContactName = edtContactName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.icClearTextName = icClearTextName;
    this.icClearTextPhone = icClearTextPhone;
    this.txtAddress = txtAddress;
    this.txtFullAddress = txtFullAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
