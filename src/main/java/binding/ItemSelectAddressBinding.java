/*
 * Binds an address choice row of two texts under a ConstraintLayout root. bind looks up the short
 * address first, then the full address. It builds the binding only when both are found; otherwise
 * it throws an exception naming whichever id failed first.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout item_select_address: the views its callers use.
 */
public final class ItemSelectAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFullAddress;

  public ItemSelectAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtAddress,
      @NonNull TextView txtFullAddress) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtFullAddress = txtFullAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddressBinding bind(@NonNull View rootView) {
    // id starts as the first lookup's id and is replaced only when that lookup succeeds. The
    // exception message therefore always names the view actually missing.
    int id = R.id.txtAddress;
    TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtAddress != null) {
      id = R.id.txtFullAddress;
      TextView txtFullAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFullAddress != null) {
        // Reached only with both views found; the root must be a ConstraintLayout for this cast.
        return new ItemSelectAddressBinding((ConstraintLayout) rootView, txtAddress, txtFullAddress);
      }
    }
    // Falls through to here if either lookup returned null. Example: txtAddress found and
    // txtFullAddress absent leaves id at R.id.txtFullAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
