/*
 * Holds the views of layout change_package_health_care_bottom_sheet; with no inflate or bind,
 * instances come only from the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout change_package_health_care_bottom_sheet: the views its callers use.
 */
public final class ChangePackageHealthCareBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View imvClose;

  @NonNull
  public final RecyclerView rcvPackageHealthCare;

  public ChangePackageHealthCareBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull View imvClose,
      @NonNull RecyclerView rcvPackageHealthCare) {
    this.root = root;
    this.imvClose = imvClose;
    this.rcvPackageHealthCare = rcvPackageHealthCare;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns root, the RelativeLayout passed first to the constructor; all three fields are
    // stored without null checks.
    return root;
  }
}
