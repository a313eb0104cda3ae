/*
 * Binds four children of a ConstraintLayout root: three RecyclerViews and a no-data view. bind
 * finds each child by ID in order and throws as soon as one is absent. The constructor only stores
 * what it receives.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_doctor_v2: the views its callers use.
 */
public final class FragmentDoctorV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget for this ID.
   */
  @NonNull
  public final View llNoData;

  @NonNull
  public final RecyclerView rclMainMenu;

  @NonNull
  public final RecyclerView rvItemDoctor;

  @NonNull
  public final RecyclerView rvSuggestDoctor;

  public FragmentDoctorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View llNoData,
      @NonNull RecyclerView rclMainMenu,
      @NonNull RecyclerView rvItemDoctor,
      @NonNull RecyclerView rvSuggestDoctor) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rclMainMenu = rclMainMenu;
    this.rvItemDoctor = rvItemDoctor;
    this.rvSuggestDoctor = rvSuggestDoctor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * id is set just before each lookup, so after a break it names the first missing view. For
   * example, if rvItemDoctor is absent, llNoData and rclMainMenu pass, id is R.id.rvItemDoctor,
   * and the message ends with id/rvItemDoctor.
   */
  @NonNull
  public static FragmentDoctorV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoData;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      id = R.id.rclMainMenu;
      RecyclerView rclMainMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rclMainMenu == null) {
        break missingId;
      }
      id = R.id.rvItemDoctor;
      RecyclerView rvItemDoctor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItemDoctor == null) {
        break missingId;
      }
      id = R.id.rvSuggestDoctor;
      RecyclerView rvSuggestDoctor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestDoctor == null) {
        break missingId;
      }
      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDoctorV2Binding((ConstraintLayout) rootView, llNoData, rclMainMenu, rvItemDoctor, rvSuggestDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
