/*
 * Binds a selectable address row. bind looks up the check icon, the address and contact texts and
 * the tvDefault view under the given root, and builds the binding only when all four exist. The
 * root is kept in the field root and returned by getRoot. With no inflate method here, callers
 * inflate the row themselves and pass its root to bind.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_address_check: the views its callers use.
 */
public final class ItemAddressCheckBinding implements ViewBinding {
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

  @NonNull
  public static ItemAddressCheckBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and each one breaks out with id set to the failing ID, so
    // only the first missing view is named in the exception.
    missingId: {
      id = R.id.icCheck;
      AppCompatImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }
      id = R.id.tvDefault;
      // tvDefault is typed View, not TextView, so any view carrying this ID satisfies the check.
      View tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other type throws ClassCastException even when
      // all four children were found.
      return new ItemAddressCheckBinding((ConstraintLayout) rootView, icCheck, tvAddress, tvContactInfo, tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
