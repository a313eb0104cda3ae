/*
 * Inflates the district-choosing step: an included search header wrapped as its own
 * SearchHeaderBinding, and a RecyclerView of items. inflate resolves include6 and wraps it, then
 * finds rv_items_picker, and throws with the missing id's name if either one is absent. The
 * constructor also stores each of the two under a second name, so header and districtInclude are
 * the same object, as are recyclerView and itemsRecyclerView.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class FragmentStepChooseDistrictBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchHeaderBinding districtInclude;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  /** districtInclude and itemsRecyclerView under the names the ward step (AddressSelectionFragment) uses. */
  @NonNull
  public final SearchHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentStepChooseDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchHeaderBinding districtInclude, @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.districtInclude = districtInclude;
    this.itemsRecyclerView = itemsRecyclerView;
    this.header = districtInclude;
    this.recyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepChooseDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_step_choose_district, parent, false);
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If include6 is missing, the block is left before bind is called and the exception names
    // include6. If only rv_items_picker is missing, the header has already been bound, but that
    // binding is discarded when the throw happens.
    missingId: {
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      SearchHeaderBinding binding_districtInclude = SearchHeaderBinding.bind(include6);

      id = R.id.rv_items_picker;
      RecyclerView rvItemsPicker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItemsPicker == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout.
      return new FragmentStepChooseDistrictBinding((ConstraintLayout) rootView,
          binding_districtInclude, rvItemsPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
