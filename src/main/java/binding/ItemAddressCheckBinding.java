package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import w1.a_2;

/**
 * View binding for layout item_address_check: the views its callers use.
 */
public final class ItemAddressCheckBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final View tvDefault;

  public ItemAddressCheckBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icCheck,
      @NonNull TextView tvAddress,
      @NonNull TextView tvContactInfo,
      @NonNull View tvDefault) {
    this.root = root;
    this.icCheck = icCheck;
    this.tvAddress = tvAddress;
    this.tvContactInfo = tvContactInfo;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
