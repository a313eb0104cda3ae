/*
 * Keeps the three text views of one package list item (name, price and a show-detail text)
 * together with their ConstraintLayout root, so a row can be filled without repeated lookups. All
 * fields are final and set once in the constructor, which checks nothing beyond its @NonNull
 * annotations.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_package_health_care: the views its callers use.
 */
public final class PackageHealthCareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNamePackage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowDetail;

  public PackageHealthCareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNamePackage,
      @NonNull TextView tvPrice,
      @NonNull TextView tvShowDetail) {
    this.rootView = rootView;
    this.tvNamePackage = tvNamePackage;
    this.tvPrice = tvPrice;
    this.tvShowDetail = tvShowDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
