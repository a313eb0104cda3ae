/*
 * Holds a clinic row's constraint-layout root, a check indicator and the clinic name and address
 * text views. The constructor assigns each view to two fields (icCheck and checkbox,
 * tvClinicAddress and clinicAddress, tvClinicName and clinicName). Code using either name
 * therefore reaches the same object, and a change made through one name shows through the other.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_list_clinic: the views its callers use.
 */
public final class ItemListClinicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so showing or hiding it works directly, but any checked state needs a
   * cast by the caller.
   */
  @NonNull
  public final View icCheck;
  /** Same view as icCheck. */
  public final View checkbox;

  @NonNull
  public final TextView tvClinicAddress;
  /** Same view as tvClinicAddress. */
  public final TextView clinicAddress;

  @NonNull
  public final TextView tvClinicName;
  /** Same view as tvClinicName. */
  public final TextView clinicName;

  public ItemListClinicBinding(@NonNull ConstraintLayout root,
      @NonNull View icCheck,
      @NonNull TextView tvClinicAddress,
      @NonNull TextView tvClinicName) {
    this.root = root;
    this.icCheck = icCheck;
    this.checkbox = icCheck;
    this.tvClinicAddress = tvClinicAddress;
    this.clinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.clinicName = tvClinicName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
