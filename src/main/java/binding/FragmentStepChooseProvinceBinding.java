/*
 * Holds a province picker layout: a constraint layout root, a nested search header binding and a
 * list. Two pairs of fields each alias one object, so callers can use either name.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_step_choose_province: the views its callers use.
 */
public final class FragmentStepChooseProvinceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /** Same view as rootView. */
  public final ConstraintLayout root;

  @NonNull
  public final SearchHeaderBinding header;

  @NonNull
  public final RecyclerView rvItemsPicker;
  /** Same view as rvItemsPicker. */
  public final RecyclerView itemsRecyclerView;

  public FragmentStepChooseProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchHeaderBinding header,
      @NonNull RecyclerView rvItemsPicker) {
    this.rootView = rootView;
    // Both aliases are set from the same arguments, so root and rootView, and likewise
    // itemsRecyclerView and rvItemsPicker, always refer to one view.
    this.root = rootView;
    this.header = header;
    this.rvItemsPicker = rvItemsPicker;
    this.itemsRecyclerView = rvItemsPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
