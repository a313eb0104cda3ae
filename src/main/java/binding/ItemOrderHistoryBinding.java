/*
 * Binds an order-history row: bind looks up seven child views by id under a constraint-layout root
 * and stops at the first one that is not found. When all are found, it builds the binding, whose
 * constructor stores each view in a final field. Three fields are typed only as View, so text
 * calls on them need a cast.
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
 * View binding for layout item_order_history: the views its callers use.
 */
public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View itemLayout;

  @NonNull
  public final View tvCustomerName;

  @NonNull
  public final View tvDoctorName;

  @NonNull
  public final TextView txtStt;

  @NonNull
  public final TextView txtSupplierName;

  @NonNull
  public final TextView txtTitleService;

  @NonNull
  public final TextView txtUserUseService;

  public ItemOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemLayout,
      @NonNull View tvCustomerName,
      @NonNull View tvDoctorName,
      @NonNull TextView txtStt,
      @NonNull TextView txtSupplierName,
      @NonNull TextView txtTitleService,
      @NonNull TextView txtUserUseService) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvCustomerName = tvCustomerName;
    this.tvDoctorName = tvDoctorName;
    this.txtStt = txtStt;
    this.txtSupplierName = txtSupplierName;
    this.txtTitleService = txtTitleService;
    this.txtUserUseService = txtUserUseService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on a view that is already inflated and inflates nothing itself, so the caller must pass
   * the root of this row's layout.
   */
  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each break leaves this labeled block and skips the return, so control falls through to the
    // error path below with id still set.
    missingId: {
      id = R.id.itemLayout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      id = R.id.tvCustomerName;
      View tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }
      id = R.id.tvDoctorName;
      View tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }
      id = R.id.txtStt;
      // The cast assumes the view with this id is a TextView; a view of any other type throws
      // ClassCastException here rather than the missing-view error.
      TextView txtStt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStt == null) {
        break missingId;
      }
      id = R.id.txtSupplierName;
      TextView txtSupplierName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSupplierName == null) {
        break missingId;
      }
      id = R.id.txtTitleService;
      TextView txtTitleService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitleService == null) {
        break missingId;
      }
      id = R.id.txtUserUseService;
      TextView txtUserUseService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserUseService == null) {
        break missingId;
      }
      // No lookup checks the root itself, so rootView must be a ConstraintLayout or this cast
      // throws.
      return new ItemOrderHistoryBinding((ConstraintLayout) rootView, itemLayout, tvCustomerName, tvDoctorName, txtStt, txtSupplierName, txtTitleService, txtUserUseService);
    }
    // Example: if itemLayout and tvCustomerName are found but tvDoctorName is not, id holds
    // R.id.tvDoctorName and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
