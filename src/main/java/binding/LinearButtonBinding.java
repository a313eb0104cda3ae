/*
 * Binds a LinearLayout root with one Button found by the id btn_add_relative and exposes that
 * button as alternateView. bind throws a NullPointerException naming the id when the button is
 * absent.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

/**
 * View binding for layout fragment_relative: the views its callers use.
 */
public final class LinearButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button alternateView;

  public LinearButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddRelative, int type) {
    this.rootView = rootView;
    this.alternateView = btnAddRelative;
  }

  /**
   * Returns the same LinearLayout as getRoot, but typed, so callers need no cast.
   */
  @NonNull
  public LinearLayout getLinearView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_relative;
      // The found view is cast to Button, so a view of another type under this id throws
      // ClassCastException.
      Button btnAddRelative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddRelative == null) {
        break missingId;
      }
      return new LinearButtonBinding((LinearLayout) rootView, btnAddRelative, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
