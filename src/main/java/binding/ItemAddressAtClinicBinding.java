/*
 * Holds the views of one clinic address row under a RelativeLayout root: the icCheck image, a
 * separator view, an inner RelativeLayout and the address name text. layout and rootView have the
 * same type, so the constructor's argument order must be kept. Passing the inner layout first
 * would make getRoot return the wrong view.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_address_at_clinic: the views its callers use.
 */
public final class ItemAddressAtClinicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icCheck;

  @NonNull
  public final View lineSeparate;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvNameAddress;

  public ItemAddressAtClinicBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icCheck,
      @NonNull View lineSeparate,
      @NonNull RelativeLayout layout,
      @NonNull TextView tvNameAddress) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.lineSeparate = lineSeparate;
    this.layout = layout;
    this.tvNameAddress = tvNameAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
