/*
 * Binds a department item's icon, container and name to typed fields. inflate creates the layout
 * and passes its root to bind. bind searches for each child by ID, stopping at the first missing
 * one and throwing with its name. Otherwise it returns the binding, and getRoot hands back the
 * ConstraintLayout root, for example to serve as a list row.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout department_item: the views its callers use.
 */
public final class DepartmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup without a cast.
   */
  @NonNull
  public final View itemContainer;

  @NonNull
  public final TextView tvName;

  public DepartmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull View itemContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created without attaching so it can be returned as itself. A list adapter would
    // pass false and let the list add the row; true needs a non-null parent.
    View root = inflater.inflate(R.layout.department_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go icon, then itemContainer, then tvName. The first that fails decides which name
      // the exception reports, even if later ones are also missing.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.itemContainer;
      View itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The root cast succeeds only for a ConstraintLayout; any other root throws
      // ClassCastException even after all three children are found.
      return new DepartmentItemBinding((ConstraintLayout) rootView, icon, itemContainer, tvName);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
